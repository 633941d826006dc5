/*
 * The contract for the store home tab plus its presenter. The presenter loads products 10 per page
 * and keeps the whole list in resultDataHome, which the fragment also reads for spans and
 * decoration. Page 1 replaces the list, puts a category header in front unless a card group comes
 * first, and calls set(). Later pages append and call appendItem. The final page adds a footer.
 * The loading flag allows one product request at a time and lastPage stops loadNext. Requests run
 * on a new thread and their results arrive on the main thread.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResultCartCount;
import com.calderex.haemukja.data.api.ResultDataHome;
import com.calderex.haemukja.data.api.ResultStatusPurchaseOrderSummary;
import com.calderex.haemukja.data.api.ResultStoreHomeStatus;
import com.calderex.haemukja.data.api.StoreProduct;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface HaemukjaStoreHomeTabView extends NewPassiveView {

    void reloadBenefit(ResultStatusPurchaseOrderSummary.ResultPurchaseOrderSummary summary);

    void showLoading();

    void hideLoading();

    void set();

    void appendItem(int storeProductListSize);

    void setCartCount(int count);

    void showRefreshing();

    void hideRefreshing();

    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreHomeTabView> {

        /**
         * Page to request next. reload resets it to 1, and it moves forward only after a
         * successful response.
         */
        private Fetch cursor;
        /**
         * Shared with the fragment and changed in place on the main thread; set() and appendItem
         * are called right after it changes.
         */
        public ResultDataHome resultDataHome;
        protected final HaemukjaApi haemukjaApi;
        protected boolean loading = false;
        protected boolean loaded = false;
        protected boolean lastPage = false;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(HaemukjaStoreHomeTabView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(HaemukjaStoreHomeTabView view) {
            super.dropView(view);
        }
        /**
         * Ignored while any product request is running, so a refresh during a loadNext is dropped
         * rather than queued.
         */
        public void reload(int categoryId){
            if(loading){
                return;
            }
            loading = true;
            cursor = new Fetch(1);
            getStoreProductList(categoryId);
            boolean loaded = this.loaded;
        }
        /**
         * Continues from the cursor's page. Nothing is sent after the last page until a reload's
         * response clears lastPage.
         */
        public void loadNext(int categoryId){
            if (loading || lastPage) {
                return;
            }
            loading = true;
            getStoreProductList(categoryId);
        }
        /**
         * Passes the server's cart count to the view; errors are only printed.
         */
        public void getCartCount(){
            Observable<ResultCartCount> observable =  haemukjaApi.getCartCount();
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            resultCount -> {
                                view.setCartCount(resultCount.resultData.count);
                            },
                            error -> error.printStackTrace()
                    ));
        }
        public void getBenefit() {
            Observable<ResultStatusPurchaseOrderSummary> getPurchaseOrderSummary = haemukjaApi.getPurchaseOrderSummary();
            subscriptions.add(
                    getPurchaseOrderSummary
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    result -> {
                                        view.reloadBenefit(result.resultData);
                                    },
                                    error -> {
                                        error.printStackTrace();
                                    }
                            )
            );
        }
        /**
         * Example with totalPage 3: page 1 replaces the list and calls set(), page 2 appends and
         * calls appendItem, and page 3 appends, adds a footer and sets lastPage.
         */
        public void getStoreProductList(int categoryId){
            Observable<ResultStoreHomeStatus> storeProductList = haemukjaApi.getStoreProductList(cursor.page,10,categoryId);
            subscriptions.add(
                    storeProductList
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    resultStoreHomeProducts -> {
                                        if(cursor.page==1){
                                            resultDataHome = resultStoreHomeProducts.resultData;
                                            // Insert a category header unless the list starts with a card group
                                            if(resultDataHome.products.isEmpty() || !resultDataHome.products.get(0).linkType.equals("card_group")){
                                                StoreProduct cardMore = new StoreProduct();
                                                cardMore.linkType = "category";
                                                resultDataHome.products.add(0,cardMore);
                                            }
                                            view.set();
                                        }else{
                                            // The size before addAll is where the new items start,
                                            // which appendItem needs for its insert range.
                                            int storeProductListSize = resultDataHome.products.size();
                                            resultDataHome.products.addAll(resultStoreHomeProducts.resultData.products);
                                            view.appendItem(storeProductListSize);
                                        }
                                        // When the page just received is the last one, a footer
                                        // item goes at the end of the list.
                                        if(resultStoreHomeProducts.resultData.currentPage == resultStoreHomeProducts.resultData.totalPage){
                                            lastPage = true;
                                            StoreProduct haemukjaInfoCard = new StoreProduct();
                                            haemukjaInfoCard.linkType = "footer";
                                            resultDataHome.products.add(haemukjaInfoCard);
                                        }else{
                                            lastPage = false;
                                        }
                                        view.hideRefreshing();
                                        // The cursor advances only on success.
                                        // After an error the loading flag is cleared so that
                                        // reload and loadNext can request again.
                                        cursor = new Fetch(cursor.page + 1);
                                        loaded = true;
                                        loading = false;
                                    },
                                    error -> {
                                        error.printStackTrace();
                                        view.hideRefreshing();
                                        loading = false;
                                    }
                            )
            );
        }
        /**
         * Immutable page holder; the presenter replaces it rather than changing it.
         */
        public static class Fetch {
            public final int page;
            public Fetch(int page) {
                this.page = page;
            }
        }
    }
}
