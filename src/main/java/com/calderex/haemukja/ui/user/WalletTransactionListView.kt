/*
 * Loads the wallet's transaction history one page at a time into a passive list view. Attaching a
 * view calls reload, which resets the paging state and fetches the first page, and loadNext
 * fetches the page after it. The loading flag lets only one request run at a time, so reload and
 * loadNext calls made while a request is running are dropped. lastPage stops paging once the
 * server returns a short page. Responses are handled on the main thread: the first page is handed
 * over with setTransactionList, and later pages are appended and reported as a range.
 */
package com.calderex.haemukja.ui.user

import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.WalletTransactionVO
import com.calderex.haemukja.ui.NewPassiveView
import com.calderex.haemukja.ui.user.wallet.ItemClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

interface WalletTransactionListView : NewPassiveView {

    fun setTitle(title: String)

    fun showNetworkError()

    fun showErrorMessage(message: String?)

    fun showErrorToast(message: String)

    fun setTransactionList(data: MutableList<WalletTransactionVO>)

    fun showRefreshing()

    fun hideRefreshing()

    fun addTransactionList(addPosition: Int, pageCount: Int)

    fun showEmptyView()

    fun showTransactionDetail(txid: String)

    class Presenter(private val haemukjaApi: HaemukjaApi) : NewPassiveView.Presenter<WalletTransactionListView>(),
        ItemClickListener {

        companion object {
            private const val REQUEST_ITEM_COUNT = 15
        }

        // Holds every page received since the last reload. The instance given to
        // setTransactionList is the same one that later pages are appended to.
        private var transactionList: ArrayList<WalletTransactionVO>? = null

        private var lastPage: Boolean = false

        private var loading: Boolean = false

        // Set by the first successful response and never cleared.
        private var loaded: Boolean = false

        // Offset and limit for the next request. The offset moves forward only after a full page
        // arrives.
        private var cursor = Fetch(0, REQUEST_ITEM_COUNT)

        override fun takeView(view: WalletTransactionListView) {
            super.takeView(view)
            reload()
        }

        override fun onClickItem(txid: String) {
            view.showTransactionDetail(txid)
        }

        // Returns at once while a request is running, so the fetch already in flight is never
        // replaced.
        fun reload() {
            if (loading) {
                return
            }
            loading = true
            // Cleared before the request, and the cursor is reset, so the refreshed list
            // starts from the first page.
            cursor = Fetch(0, REQUEST_ITEM_COUNT)
            lastPage = false
            transactionList = ArrayList()
            getTransactionList()

            // Before the first successful response, reload shows no refresh indicator. On the very
            // first load it stays hidden.
            if (loaded) {
                view.showRefreshing()
            }
        }

        fun loadNext() {
            // Once a short page has set lastPage, further loads are ignored until reload resets
            // it.
            if (loading || lastPage) {
                return
            }
            loading = true
            getTransactionList()
            view.showRefreshing()
        }

        fun getTransactionList() {
            val observable = haemukjaApi.getTransactionList(
                0,
                cursor.offset,
                cursor.limit
            )

            subscriptions.add(
                observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({ vo ->
                        view.hideRefreshing()
                        // On failure the loading flag is cleared so a later call can retry. The
                        // cursor stays put, so the retry asks for the same page.
                        if (!vo.success) {
                            loading = false
                            vo.message?.let { view.showErrorToast(it) }
                        } else {
                            loading = false
                            loaded = true

                            // An offset of 0 can only mean the first page after a reset.
                            if (cursor.offset == 0) {
                                if (vo.resultData.isEmpty()) {
                                    view.showEmptyView()
                                }

                                transactionList?.addAll(vo.resultData)
                                transactionList?.let { view.setTransactionList(it) }

                            } else {
                                transactionList?.addAll(vo.resultData)
                                // Reports the range as the requested offset and the number of
                                // items that came back.
                                view.addTransactionList(
                                    cursor.offset,
                                    vo.resultData.size)
                            }

                            // A page shorter than the request size means there is nothing more to load
                            if (vo.resultData.size < REQUEST_ITEM_COUNT) {
                                // Example: a full page of 15 at offset 0 moves the cursor to 15. A
                                // page of 7 at offset 15 then reports (15, 7) and sets lastPage.
                                lastPage = true
                            } else {
                                lastPage = false
                                cursor = Fetch(cursor.offset + REQUEST_ITEM_COUNT, REQUEST_ITEM_COUNT)
                            }
                        }
                    }, { e ->
                        e.printStackTrace()
                        // The error path also leaves the cursor and lastPage unchanged, so
                        // loadNext asks for the same page again.
                        view.showNetworkError()
                        loading = false
                        view.hideRefreshing()
                    })
            )
        }

        class Fetch(val offset: Int, val limit: Int)
    }
}
