/*
 * Declares the callbacks a store order screen must provide and a presenter that runs three API
 * requests and reports their results through them. Each request subscribes on a new thread and
 * observes on the Android main thread, so the network work runs in the background and the view
 * callbacks run on the UI thread. Each subscription is added to subscriptions. The presenter also
 * keeps the last delivery data, order result and coupon count in public fields so the screen can
 * read them after the callbacks fire.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestBody;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRoot;
import com.calderex.haemukja.data.api.MyCouponsResponseJava;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface HaemukjaStoreOrderView extends NewPassiveView {


    /**
     * Called once the user's delivery data has been stored in userDeliveryResultData.
     */
    void showWidget();
    /**
     * Receives the order result only when its success flag is true.
     */
    void setRequestOrderNumber(HaemukjaStoreOrderRoot haemukjaStoreOrderRoot);
    /**
     * code is the server's code for a rejected order, or null when the request itself threw.
     */
    void fail(String message, String code);
    /**
     * Called only for successful coupon responses, with the total count and the user's points.
     */
    void setMyCouponCountAndUserPoint(int myCouponCount, int userPoint);

    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreOrderView> {

        public HaemukjaStoreOrderRoot haemukjaStoreOrderRoot;
        public ResultStatusUserDelivery.UserDeliveryResultData userDeliveryResultData;
        /**
         * Stays 0 until a coupon response with success true arrives; failed responses and errors
         * leave it unchanged.
         */
        public int myCouponCount = 0;

        protected final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(HaemukjaStoreOrderView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(HaemukjaStoreOrderView view) {
            super.dropView(view);
        }

        public void getUserDeliveries() {
            // On error the stack trace is only printed, so showWidget is never called and
            // userDeliveryResultData keeps its previous value.
            Observable<ResultStatusUserDelivery> userDeliveriesObservable = haemukjaApi.getUserDeliveries();
            subscriptions.add(
                    userDeliveriesObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(resultStatusUserDelivery -> {
                                        userDeliveryResultData = resultStatusUserDelivery.resultData;
                                        view.showWidget();
                                    },
                                    Throwable::printStackTrace
                            )
            );
        }



        public void requestOrderNumber(HaemukjaStoreOrderRequestBody haemukjaStoreOrderRequestBody) {

            Observable<HaemukjaStoreOrderRoot> getOrderRequestObservable = haemukjaApi.sendOrderRequest(haemukjaStoreOrderRequestBody);
            subscriptions.add(
                    getOrderRequestObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    haemukjaStoreOrderRoot -> {
                                        // Both branches depend on the success flag; the order
                                        // result is cached only when it is true, so a rejection
                                        // keeps any earlier result.
                                        if (haemukjaStoreOrderRoot.success) {
                                            this.haemukjaStoreOrderRoot = haemukjaStoreOrderRoot;
                                            view.setRequestOrderNumber(this.haemukjaStoreOrderRoot);
                                        } else {
                                            view.fail(haemukjaStoreOrderRoot.message, haemukjaStoreOrderRoot.code);
                                        }
                                    },
                                    throwable -> {
                                        throwable.printStackTrace();
                                        // Passing a null code lets the view tell a thrown error
                                        // apart from a server rejection, which carries its own
                                        // code.
                                        view.fail(throwable.getMessage(), null);
                                    }
                            )
            );
        }

        public void getMyCoupon(int cursor) {
            // Only cursor varies between calls; the other three arguments are fixed at true, 1 and
            // 100.
            Observable<MyCouponsResponseJava> myCouponsResponseObservable = haemukjaApi.getMyCouponsToJava(
                    true,
                    1,
                    100,
                    cursor
            );

            subscriptions.add(
                    myCouponsResponseObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    response -> {
                                        if (response.success) {
                                            myCouponCount = response.resultData.totalCount;
                                            // The same totalCount is cached in myCouponCount and
                                            // passed to the view, so both always agree after a
                                            // successful response.
                                            view.setMyCouponCountAndUserPoint(response.resultData.totalCount, response.resultData.userPoints);
                                        }
                                    },
                                    Throwable::printStackTrace
                            )
            );
        }


    }
}
