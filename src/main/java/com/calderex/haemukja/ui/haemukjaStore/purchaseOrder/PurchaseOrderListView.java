package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResultCartCount;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderList;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen contract for the order history list; the presenter holds the loaded page that the list
 * adapter reads.
 */
public interface PurchaseOrderListView extends NewPassiveView {

    void setPurchaseOrderList();
    void setCartCount(int count);

    void showLoading();
    void hideLoading();
    void showError();

    class Presenter extends NewPassiveView.Presenter<PurchaseOrderListView> {

        /**
         * One request returns the whole history for the chosen period, so only the first page is
         * asked for.
         */
        private static final int PAGE = 1;
        /**
         * Orders beyond the first 100 in the answer are never requested.
         */
        private static final int LIMIT = 100;

        protected final HaemukjaApi haemukjaApi;

        /**
         * Null until the first answer arrives; the adapter then shows only its filter header.
         */
        public ResultStatusPurchaseOrderList.ResultPurchaseOrderList resultPurchaseOrderList;

        private Disposable listRequest;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * Replaces the list with the orders of the given status and period codes; an empty status
         * asks for every status. A request still running for an earlier filter is dropped, so its
         * answer cannot replace the newer one.
         */
        public void getPurchaseOrderList(String status, String period) {
            view.showLoading();
            if (listRequest != null) {
                subscriptions.remove(listRequest);
            }

            Observable<ResultStatusPurchaseOrderList> obs = haemukjaApi.getPurchaseOrderList(PAGE, LIMIT, status, period);

            // The disposable is kept in listRequest so that the next call can find and drop this
            // request.
            subscriptions.add(listRequest = obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(result -> {
                        // The page is stored before the view redraws, because the adapter reads it
                        // from here.
                        resultPurchaseOrderList = result.resultData;
                        view.hideLoading();
                        view.setPurchaseOrderList();
                    }, e -> {
                        e.printStackTrace();
                        // On failure the earlier list stays in place, and the loading view turns
                        // into the retry control instead of hiding.
                        view.showError();
                    }));
        }

        /**
         * Refreshes the cart badge. A failure only logs and leaves the badge as it was.
         */
        public void getCartCount() {
            Observable<ResultCartCount> obs = haemukjaApi.getCartCount();

            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(resultCartCount -> view.setCartCount(resultCartCount.resultData.count),
                            e -> e.printStackTrace()));
        }
    }
}
