/*
 * Defines the view contract for the point history screen and a presenter that loads the history
 * page by page into resultData, which the adapter reads. reload resets the state and requests page
 * 1, and loadNext requests the following page until an empty page sets lastPage. The loading flag
 * lets only one request run at a time. Requests run on a new thread and results are handled on the
 * main thread, so state changes and view calls happen there.
 */
package com.calderex.haemukja.ui.user

import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.MyUserPointHistoryResultData
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary
import com.calderex.haemukja.ui.NewPassiveView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

interface MyUserPointListView: NewPassiveView {
    fun set()
    fun appendItem(startIndex: Int, count: Int)
    fun emptyView()
    fun setOrderSummary(resultStatusPurchaseOrderSummary: ResultStatusPurchaseOrderSummary)
    fun showLoading()
    fun hideLoading()

    /**
     * page is a var, yet the presenter replaces the whole object rather than changing it.
     */
    class Fetch (
            var page: Int,
            val limit: Int
    )

    class Presenter (
            val haemukjaApi: HaemukjaApi
    ) : NewPassiveView.Presenter<MyUserPointListView>() {

        // Initialized only by reload, so reload must run before loadNext or getUserPoint reads it.
        lateinit var cursor: Fetch
        var loading = false
        var lastPage = false

        var resultData: MutableList<MyUserPointHistoryResultData> = mutableListOf()

        fun reload() {
            if (loading) {
                return
            }
            loading = true
            // Starting again resets paging to page 1 and clears resultData and lastPage, so
            // the list is rebuilt from the first page.
            resultData.clear()
            lastPage = false
            cursor = Fetch(page = 1, limit = 10)
            getUserPoint()
        }


        fun loadNext(){
            if (loading || lastPage) {
                return
            }

            loading = true
            getUserPoint()
        }

        // This request runs independently of the paging state and is not guarded by the loading
        // flag.
        fun getPurchaseOrderSummary() {
            val getPurchaseOrderSummary = haemukjaApi
                    .getPurchaseOrderSummary()

            subscriptions.add(
                    getPurchaseOrderSummary.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    {
                                        view.setOrderSummary(it)
                                    }, {
                                it.printStackTrace()
                            }))
        }

        // Reads cursor and does not check loading itself, so callers are expected to set loading
        // first, as reload and loadNext do.
        fun getUserPoint() {
            view.showLoading()
            val userPoint = haemukjaApi.getUserPointHistory(
                    cursor.page, cursor.limit)

            subscriptions.addAll(
                    userPoint.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe({ users ->
                            if (users.resultData.isEmpty()) {
                                // An empty page reports the empty state only if nothing has loaded
                                // yet; either way it ends paging.
                                if (resultData.isEmpty()) {
                                    view.emptyView()
                                }
                                lastPage = true
                            } else {
                                if (resultData.isEmpty()) {
                                    resultData.addAll(users.resultData)
                                    // The first non-empty page triggers a full refresh, and later
                                    // pages report only the range added; for example, ten held
                                    // plus ten new gives appendItem(10, 10).
                                    view.set()
                                } else {
                                    val prevSize = resultData.size
                                    resultData.addAll(users.resultData)
                                    view.appendItem(prevSize, users.resultData.size)
                                }
                            }
                            view.hideLoading()
                            // The page advances after every successful response, even an empty
                            // one; on error it stays the same, so the next loadNext retries that
                            // page.
                            cursor = Fetch(
                                    page = cursor.page + 1,
                                    limit = cursor.limit
                            )
                            loading = false
                        }, {
                            it.printStackTrace()
                            view.hideLoading()
                            loading = false
                        })
            )
        }
    }
}
