/*
 * Pages through the user's coupons with haemukjaApi.getMyCoupons, 100 per request, and keeps them
 * in one list for the view. reload starts again at page 1 and loadNext asks for the page held in
 * cursor. Both are skipped while a request is in flight. On page 1 the list is replaced and gets a
 * header row at index 0; later pages are appended and the view is told where they begin. A footer
 * row is added once the last page arrives. The request runs on a new thread, its result is handled
 * on the main thread, and the subscription is added to the presenter's subscriptions.
 */
package com.calderex.haemukja.ui.user

import com.calderex.haemukja.data.api.CustomUserCouponDataType
import com.calderex.haemukja.data.api.HaemukjaApi
import com.calderex.haemukja.data.api.UserCoupon
import com.calderex.haemukja.ui.NewPassiveView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

interface MyCouponListView : NewPassiveView {

    fun showRefreshing()

    fun hideRefreshing()

    fun set()

    fun appendItem(startIndex: Int)

    fun showEmptyView()


    class Presenter(val haemukjaApi: HaemukjaApi) : NewPassiveView.Presenter<MyCouponListView>() {

        // Set before each request and cleared on success or error, so overlapping requests cannot
        // start.
        var loading: Boolean = false
        // Becomes true when current_page equals totalPage and then blocks loadNext.
        var lastPage: Boolean = false
        // reload must run first, because loadNext and getMyCoupon read the page without
        // initializing it.
        lateinit var cursor: Fetch
        // Assigned from the page 1 response, so a later page before any page 1 success would
        // throw.
        lateinit var userCoupon: ArrayList<UserCoupon>

        // Set after any successful response, including an empty one.
        var loaded: Boolean = false

        var userCouponCount = 0

        class Fetch(var page: Int)


        // Restarts at page 1 even after the last page; the page 1 response replaces the whole
        // list.
        fun reload(active: Boolean, minimumPrice: Int) {
            if (loading){
                return
            }

            loading = true
            cursor = Fetch(1)

            getMyCoupon(active, minimumPrice)

        }

        fun loadNext(active: Boolean, minimumPrice: Int){
            if (loading || lastPage){
                return
            }

            loading = true

            getMyCoupon(active, minimumPrice)
        }


        fun getMyCoupon(active: Boolean, minimumPrice: Int){
            view.showRefreshing()

            subscriptions.add(

                    haemukjaApi.getMyCoupons(active, cursor.page, 100, minimumPrice)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(Consumer { response ->

                                userCouponCount = response.resultData.totalCount
                                // With no coupons the list is neither created nor touched, and the
                                // cursor still advances below.
                                if ( userCouponCount == 0) {
                                    lastPage = false
                                    view.showEmptyView()
                                } else {
                                    if (cursor.page == 1) {
                                        // reset
                                        userCoupon = response.resultData.userCoupon
                                        // The header shifts every coupon's position by one.
                                        userCoupon.add(0, UserCoupon(CustomUserCouponDataType.HEADER))
                                        view.set()
                                    } else {
                                        // append
                                        val idx = userCoupon.size
                                        userCoupon.addAll(response.resultData.userCoupon)
                                        view.appendItem(idx)
                                    }

                                    if (response.resultData.current_page == response.resultData.totalPage) {
                                        lastPage = true
                                        userCoupon.add(UserCoupon(CustomUserCouponDataType.FOOTER))
                                    } else {
                                        lastPage = false
                                    }
                                }

                                view.hideRefreshing()
                                // Example: a successful page 1 moves the cursor to page 2.
                                cursor = Fetch(cursor.page + 1)
                                loaded = true
                                loading = false

                            }, Consumer { throwable ->
                                throwable.printStackTrace()
                                // The cursor is not advanced, so the next call retries the same
                                // page.
                                view.hideRefreshing()
                                loading = false

                            })

            )
        }
    }



}
