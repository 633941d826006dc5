/*
 * Declares the screen contract for submitting a refund, plus a presenter that sends the request
 * and reports back through that contract. The presenter shows loading and sends the body through
 * the API off the main thread. Back on the main thread it hides loading and passes the returned
 * order to success. On failure it only logs the error and hides loading.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.RequestRefundBody;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderCancel;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface PurchaseOrderRefundListView extends NewPassiveView {


    void showLoading();
    void hideLoading();

    void success(PurchaseOrderInfo purchaseOrderInfo);

    class Presenter extends NewPassiveView.Presenter<PurchaseOrderRefundListView> {

        protected HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        public void requestRefund(RequestRefundBody requestRefundBody){
            view.showLoading();

            Observable<ResultStatusPurchaseOrderCancel> o = haemukjaApi.requestRefund(requestRefundBody);

            // The call runs on a new thread and its results arrive on the main thread; the
            // subscription is kept in the inherited subscriptions.
            subscriptions.add(o.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(resultStatusPurchaseOrderCancel -> {
                        view.hideLoading();
                        view.success(resultStatusPurchaseOrderCancel.resultData.order);
                    }, throwable -> {
                        // On the error path success is not called, so the view only sees loading
                        // end.
                        throwable.printStackTrace();
                        view.hideLoading();
                    }));
        }
    }


}
