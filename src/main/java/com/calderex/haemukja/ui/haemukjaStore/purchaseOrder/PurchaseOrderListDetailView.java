/*
 * Contract and presenter for one order's detail screen. Each presenter method sends one request
 * through haemukjaApi on a new thread and delivers the answer on the main thread. getOrderDetail
 * and sendConfirmOrder wrap theirs in showLoading and hideLoading, while getCartCount runs without
 * the loading state and only logs a failure.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.PurchaseOrderConfirmBody;
import com.calderex.haemukja.data.api.PurchaseOrderInfo;
import com.calderex.haemukja.data.api.ResultCartCount;
import com.calderex.haemukja.data.api.ResultStatusOrderDetail;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderConfirm;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Screen contract for one order's detail: loading it by id, the cart badge, and the buy confirm
 * of shipped products.
 */
public interface PurchaseOrderListDetailView extends NewPassiveView {

    /**
     * Called with the one order that getOrderDetail found.
     */
    void setOrderDetail(PurchaseOrderInfo purchaseOrderInfo);
    void setCartCount(int count);
    /**
     * Receives the confirm answer's resultData as is.
     */
    void successOrderConfirm(ResultStatusPurchaseOrderConfirm.ResultPurchaseOrderConfirm result);

    void showLoading();
    void hideLoading();

    class Presenter extends NewPassiveView.Presenter<PurchaseOrderListDetailView> {

        /**
         * Set once by the constructor; every request goes through it.
         */
        protected final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * The detail answer is a list holding the one order asked for; an empty list leaves the
         * screen as it was.
         */
        public void getOrderDetail(int orderId) {
            view.showLoading();

            Observable<ResultStatusOrderDetail> obs = haemukjaApi.getOrderDetailInfo(orderId);

            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(result -> {
                        // Each link is checked because resultData and orders may be missing. With
                        // several orders, only the first is shown.
                        if (result.resultData != null && result.resultData.orders != null && !result.resultData.orders.isEmpty()) {
                            view.setOrderDetail(result.resultData.orders.get(0));
                        }
                        // Loading ends on every success path, including an empty answer.
                        view.hideLoading();
                    }, e -> {
                        // A failure is only logged; the order on screen stays as it was.
                        e.printStackTrace();
                        view.hideLoading();
                    }));
        }

        public void getCartCount() {
            Observable<ResultCartCount> obs = haemukjaApi.getCartCount();

            // No loading view here, so a cart count refresh never blocks the screen; a failure
            // leaves the count unchanged.
            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(resultCartCount -> view.setCartCount(resultCartCount.resultData.count),
                            e -> e.printStackTrace()));
        }

        /**
         * Confirms the purchase of the given order products; the answer lists the ids that the
         * server confirmed.
         */
        public void sendConfirmOrder(List<Integer> orderProductIds) {
            view.showLoading();

            // The id list is wrapped into a PurchaseOrderConfirmBody as the request body.
            Observable<ResultStatusPurchaseOrderConfirm> obs = haemukjaApi.sendOrderConfirm(new PurchaseOrderConfirmBody(orderProductIds));

            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(result -> {
                        // Loading is hidden before successOrderConfirm, so the view receives the
                        // result in its idle state.
                        view.hideLoading();
                        view.successOrderConfirm(result.resultData);
                    }, e -> {
                        e.printStackTrace();
                        view.hideLoading();
                    }));
        }
    }
}
