/*
 * The contract and presenter for verifying a store order with a code. requestOrdeVerification
 * sends the order id and code to the API on a new thread. On the main thread, a successful
 * response's order goes to showComplete, and the server message or the error message goes to fail.
 * Both view callbacks rely on a view attached through takeView.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRequestVerificationBody;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderResponse;
import com.calderex.haemukja.data.api.HaemukjaStoreOrderRoot;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface HaemukjaStoreOrderCompleteView extends NewPassiveView {

    void showLoading();

    void hideLoading();

    void showComplete(HaemukjaStoreOrderResponse.Order order);

    void fail(String message);

    /**
     * Each request's subscription is added to the inherited subscriptions collection.
     */
    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreOrderCompleteView> {

        protected final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(HaemukjaStoreOrderCompleteView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(HaemukjaStoreOrderCompleteView view) {
            super.dropView(view);
        }

        /**
         * Calls showComplete only when the response reports success, and otherwise passes the
         * server message to fail. Network errors are printed and their message is passed to
         * fail.
         */
        public void requestOrdeVerification(String orderId, String verificationCode){
            // Both strings go into the request body exactly as passed; this method does not check
            // for empty or null values.
            HaemukjaStoreOrderRequestVerificationBody body = new HaemukjaStoreOrderRequestVerificationBody(orderId,verificationCode);
            Observable<HaemukjaStoreOrderRoot> orderRootObservable = haemukjaApi.sendOrderVerification(body);
            subscriptions.add(
                    orderRootObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    rootObservable -> {
                                        if(rootObservable.success){
                                            view.showComplete(rootObservable.resultData.order);
                                        }else{
                                            view.fail(rootObservable.message);
                                        }

                                    },
                                    error -> {
                                        error.printStackTrace();
                                        view.fail(error.getMessage());
                                    }
                            )
            );
        }
    }
}
