/*
 * Contract and presenter for cancelling an order. The presenter shows loading, sends the cancel
 * body, then hides loading on the main thread and hands the updated order to the view.
 * sendCancelOrders calls the view at once, so a view must already be attached to the presenter.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderCancel;
import com.calderex.haemukja.data.api.purchaseOrderCancelBody;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface PurchaseOrderCancelListView extends NewPassiveView {

    void showLoading();
    void hideLoading();

    void success(PurchaseOrderInfo purchaseOrderInfo);

    class Presenter extends NewPassiveView.Presenter<PurchaseOrderCancelListView> {

        protected HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * Sends the cancel request; the answer carries the whole order as it stands after the
         * cancel. Both paths clear the loading state.
         */
        public void sendCancelOrders(purchaseOrderCancelBody cancelBody) {
            view.showLoading();

            Observable<ResultStatusPurchaseOrderCancel> o = haemukjaApi.sendCancelOrders(cancelBody);

            // subscribeOn runs the request on a new thread, while observeOn brings both callbacks
            // back to the main thread, where views may be touched.
            subscriptions.add(o.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(resultStatusPurchaseOrderCancel -> {
                        view.hideLoading();
                        view.success(resultStatusPurchaseOrderCancel.resultData.order);
                    }, throwable -> {
                        // A failure is only logged and the loading state cleared; success is not
                        // called, so the screen keeps what it showed.
                        throwable.printStackTrace();
                        view.hideLoading();
                    }));
        }
    }
}
