/*
 * Defines the callbacks the cart screen implements and a presenter that calls the cart API. Each
 * request subscribes on a new thread, delivers on the main thread and is added to subscriptions.
 * The presenter owns the carts list: each load replaces it, the activity adds header and summary
 * entries to it, and StoreUtil recomputes charges over it. Errors are only printed, except in
 * getCartList, which also hides the refresh indicator.
 */
package com.calderex.haemukja.ui.haemukjaStore.cart;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.HaemukjaCartResultData;
import com.calderex.haemukja.data.api.HaemukjaCartRoot;
import com.calderex.haemukja.data.api.HaemukjaDeleteCartResponse;
import com.calderex.haemukja.data.api.HaemukjaMultiDeleteCart;
import com.calderex.haemukja.data.api.HaemukjaResultMultiDeleteCart;
import com.calderex.haemukja.data.api.HaemukjaStorePriceVerificationBody;
import com.calderex.haemukja.data.api.ResultStatus;
import com.calderex.haemukja.ui.NewPassiveView;
import com.calderex.haemukja.ui.haemukjaStore.common.StoreUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface HaemukjaStoreCartView extends NewPassiveView {
    void setCart();
    void deleteCart(int cid, int total);
    void deleteMultiCart(List<Integer> cids, int total);
    void emptyView();
    void setPriceVerification(boolean value, String message);
    void updateCartCount(int cart);
    void showRefreshing();
    void hideRefreshing();

    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreCartView> {
        protected final HaemukjaApi haemukjaApi;
        /**
         * Replaced on each successful load; the activity inserts header and summary entries into
         * this same list.
         */
        public List<HaemukjaCartResultData.HaemukjaBaseCartInfo> carts;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        public void getCartList() {
            // The refresh indicator is hidden on both the success and the error path.
            view.showRefreshing();
            // The spinner is shown before the request starts, and hidden in both handlers below.
            final Observable<HaemukjaCartRoot> observable = haemukjaApi.getCart();
            subscriptions.add(observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(haemukjaCartRoot -> {
                        carts = haemukjaCartRoot.resultData.carts;
                        // Charges are computed on the server's list before setCart adds the header
                        // and summary entries.
                        calcCharge();
                        view.setCart();
                        view.hideRefreshing();
                    }, throwable -> {
                        throwable.printStackTrace();
                        view.hideRefreshing();
                    }));
        }

        public void calcCharge(){
            // Recomputes charges over the whole carts list through StoreUtil; it runs after every
            // load and every accepted count change.
            StoreUtil.calcCharge(carts, false);
        }

        public void deleteCart(int cart) {
            final Observable<HaemukjaDeleteCartResponse> observable = haemukjaApi.deleteStoreCart(cart);
            subscriptions.add(observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Passes the id the server reports as deleted, together with its new total
                        // item count.
                        view.deleteCart(response.resultData.id, response.resultData.totalCount);
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
        }

        public void deleteMultiCart(List<Integer> carts) {
            final HaemukjaMultiDeleteCart multiCart = new HaemukjaMultiDeleteCart();
            // All ids go in one request body, so the entries are removed in a single call.
            multiCart.carts = carts;
            final Observable<HaemukjaResultMultiDeleteCart> observable = haemukjaApi.deleteStoreMultiCart(multiCart);
            subscriptions.add(observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The view removes the ids the server returns, not the ids that were sent.
                        view.deleteMultiCart(response.resultData.carts, response.resultData.totalCount);
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
        }

        public void isValiation(HaemukjaStorePriceVerificationBody body ){
            final Observable<ResultStatus> observable = haemukjaApi.priceVerification(body);
            subscriptions.add(observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The success flag chooses between opening the order screen and showing
                        // the server's message.
                        view.setPriceVerification(response.success, response.message);
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
        }

        /**
         * 카트 수량 변경을 서버에 요청한 뒤 금액을 다시 계산한다.
         */
        public void updateCartCount(int cartId, int count, int cartPositon){
            // cartPositon is the adapter position to redraw; it includes the header entry at
            // position 0.
            final Observable<ResultStatus> observable = haemukjaApi.updateCartCount(cartId, count);
            subscriptions.add(observable
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Charges are recalculated only after the server accepts the new count; a
                        // refusal reloads the cart, which brings back the server's counts.
                        if (response.success) {
                            calcCharge();
                            view.updateCartCount(cartPositon);
                        } else {
                            getCartList();
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                    }));
        }

        public void emptyView(){
            // Forwards to the view so the screen shows its empty state.
            view.emptyView();
        }
    }
}
