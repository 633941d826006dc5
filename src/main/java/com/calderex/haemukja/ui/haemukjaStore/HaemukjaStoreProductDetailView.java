/*
 * Defines the contract between a store product detail screen and its presenter. The presenter
 * calls HaemukjaApi on a new thread, delivers each result on the Android main thread, and passes
 * it to the view through the interface methods. Every subscription is added to the inherited
 * subscriptions container. Loading a product rebuilds the option header list. addCarts collects
 * cart entries locally, and sendCarts uploads them in one request and empties both collections on
 * success. The response callbacks dereference view, so takeView must run before any response
 * arrives.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.HaemukjaProductCartInfo;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;
import com.calderex.haemukja.data.api.HaemukjaProductRoot;
import com.calderex.haemukja.data.api.HaemukjaProductUploadCart;
import com.calderex.haemukja.data.api.HaemukjaProductUploadCartRoot;
import com.calderex.haemukja.data.api.ResultCartCount;
import com.calderex.haemukja.data.api.ResultStatus;
import com.calderex.haemukja.data.api.UpdatePushResponseBody;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public interface HaemukjaStoreProductDetailView extends NewPassiveView {
    void setProduct(HaemukjaProductResponse haemukjaProductResponse);
    void setTotalPrice();
    void updateCart(int totalCount);
    void setCartCount(int cartCount);
    void showNetworkError();

    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreProductDetailView> {

        protected final HaemukjaApi haemukjaApi;
        /**
         * getHaemukjaProduct sets this field, and initOptionSelect reads it, so it must be
         * non-null before that method runs.
         */
        public HaemukjaProductResponse haemukjaProductResponse;

        /**
         * initOptionSelect rebuilds this list with one header entry per option group, mandatory
         * groups first and optional groups after. sendCarts empties it on success.
         */
        public List<OptionsResponse> optionsResponses = new ArrayList<>();
        /**
         * Holds the entries added through addCarts until a sendCarts request succeeds.
         */
        public HaemukjaProductUploadCart haemukjaProductUploadCart = new HaemukjaProductUploadCart();

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(HaemukjaStoreProductDetailView view) {
            super.takeView(view);
        }

        public void getHaemukjaProduct(int productId) {
            Observable<HaemukjaProductRoot> obs = haemukjaApi.getHaemukjaProduct(productId);

            // subscribeOn runs the request on a new thread. observeOn moves the callback to the
            // main thread so it can update the view.
            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe((haemukjaProductResponse) -> {
                        // The data is stored and the options are rebuilt before setProduct, so the
                        // view already sees a filled optionsResponses list.
                        this.haemukjaProductResponse = haemukjaProductResponse.resultData;
                        initOptionSelect();
                        view.setProduct(haemukjaProductResponse.resultData);

                    }, e -> e.printStackTrace()));
        }

        /**
         * Sends the push id and type. The result is ignored and failures are only printed.
         */
        public void updatePushResponse(String pushId, int pushType) {
            Observable<ResultStatus> obs = haemukjaApi.updatePushResponse(new UpdatePushResponseBody(pushId, pushType));

            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe((resultStatus) -> {

                    }, e -> e.printStackTrace()));
        }

        /**
         * Builds one header per option group and titles it with the optionType of the group's
         * first option, so every group must be non-empty. currentIndex restarts at 0 for optional
         * groups, and the necessary flag tells which list the index belongs to. Example: two
         * mandatory groups and one optional group give (true,0), (true,1), (false,0).
         */
        public void initOptionSelect() {
            optionsResponses.clear();
            for(int i = 0; i < haemukjaProductResponse.baseproductOptions.mandatory.size(); i++) {
                String title = haemukjaProductResponse.baseproductOptions.mandatory.get(i).get(0).optionType;
                // The type is always 1 here. The title gets the prefix for mandatory groups, while
                // the loop below uses the other prefix.
                optionsResponses.add(new OptionsResponse(1, true, "[필수] "+title, i));
            }

            for(int i = 0; i < haemukjaProductResponse.baseproductOptions.optional.size(); i++) {
                String title = haemukjaProductResponse.baseproductOptions.optional.get(i).get(0).optionType;
                optionsResponses.add(new OptionsResponse(1, false, "[선택] "+title, i));
            }

        }

        public void addCarts(final HaemukjaProductCartInfo cartInfo) {
            haemukjaProductUploadCart.carts.add(cartInfo);
        }

        /**
         * Hides v while its text is empty and shows it otherwise, 200 ms after the last change.
         * debounce emits on a background scheduler, so observeOn is needed before visibility can
         * be changed.
         */
        public void setAutoVisible(TextView v) {
            subscriptions.add(RxTextView.textChangeEvents(v)
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(changed -> {
                        if (changed.text().length() == 0)
                            v.setVisibility(View.GONE);
                        else
                            v.setVisibility(View.VISIBLE);
                    }));
        }

        public void getCartCount() {
            Observable<ResultCartCount> obs = haemukjaApi.getCartCount();

            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe((resultCartCount) -> {
                        // Only the count is passed on. On failure the stack trace is printed and
                        // the view is not told.
                        view.setCartCount(resultCartCount.resultData.count);

                    }, e -> e.printStackTrace()));
        }

        /**
         * Uploads all collected entries in one request. On success it clears the carts and the
         * option list and passes the new total to updateCart. On failure both stay intact, so a
         * later call resends the same entries, and the view shows a network error.
         */
        public void sendCarts() {
            Observable<HaemukjaProductUploadCartRoot> obs = haemukjaApi.addCarts(haemukjaProductUploadCart);

            subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe((resultData) -> {
                        haemukjaProductUploadCart.carts.clear();
                        optionsResponses.clear();
                        view.updateCart(resultData.resultData.totalCount);
                    }, e -> {
                        e.printStackTrace();
                        view.showNetworkError();
                    }));
        }

        /**
         * Only forwards to the view. No price is computed in the presenter.
         */
        public void setTotalPrice() {
            view.setTotalPrice();
        }

        public void groupByAuthor() {

        }

        @Override
        public void dropView(HaemukjaStoreProductDetailView view) {
            super.dropView(view);
        }
    }
}
