/*
 * Defines the contract between the screen that edits an order's delivery address and the presenter
 * that sends the change. updateOrderAddress shows the loading view and calls the API. The result
 * comes back on the main thread: on success the order from resultData goes to setSuccess, and on
 * error the stack trace is only printed. The loading view is hidden in both cases.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.ResultStatusModifyOrder;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface PurchaseOrderModifyAddressView extends NewPassiveView {

    void setSuccess(PurchaseOrderInfo purchaseOrderInfo);

    void showLoading();
    void hideLoading();

    public static class Presenter extends com.calderex.haemukja.ui.NewPassiveView.Presenter<PurchaseOrderModifyAddressView> {
        protected HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) { this.haemukjaApi = haemukjaApi; }


        public void updateOrderAddress(int orderId, ResultStatusUserDelivery.UserDelivery userDelivery){
            view.showLoading();

            Observable<ResultStatusModifyOrder> result = haemukjaApi.updateOrderAddress(orderId, userDelivery);
            // subscribeOn runs the API call on a new thread and observeOn delivers both callbacks
            // on the Android main thread, where the view methods are called. The subscription is
            // kept in the base presenter's subscriptions.
            subscriptions.add(
                    result
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    momentList -> {
                                        // The loading view is hidden on success and on error.
                                        view.hideLoading();
                                        view.setSuccess(momentList.resultData.order);
                                    },
                                    error -> {
                                        // setSuccess is not called on failure, so the screen only
                                        // sees the loading view disappear.
                                        error.printStackTrace();
                                        view.hideLoading();
                                    }
                            )
            );
        }
    }


}
