/*
 * Defines the screen contract for address search and a presenter that pages through search results
 * from the API. reload restarts at page 1, and loadNext asks for the following page. Both are
 * guarded by the loading flag so only one request runs at a time, and loadNext also stops once
 * lastPage is set. Page 1 replaces resultAddress and asks the view to redraw, while later pages go
 * to appendAddress. Each success advances the cursor by one page.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import androidx.annotation.Nullable;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResultStatusAddress;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface HaemukjaStoreSearchAddressView extends NewPassiveView {
    void setAddress();

    void appendAddress(List<ResultStatusAddress.Juso> juso);

    void showLoading();

    void hideLoading();

    class Presenter extends NewPassiveView.Presenter<HaemukjaStoreSearchAddressView> {
        private String searchText;

        protected boolean lastPage = false;
        protected boolean loading = false;

        protected final HaemukjaApi haemukjaApi;

        /**
         * The next page to request. It stays null until the first reload, so loadNext must follow
         * a reload.
         */
        @Nullable
        private HaemukjaStoreSearchAddressView.Presenter.Fetch cursor;

        public ResultStatusAddress.ResultAddress resultAddress;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(HaemukjaStoreSearchAddressView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(HaemukjaStoreSearchAddressView view) {
            super.dropView(view);
        }

        public void setStrSearchText(String searchText) {
            this.searchText=searchText;
        }

        public void getAddress() {
            view.showLoading();
            Observable<ResultStatusAddress> setRoadAddressObservable = haemukjaApi.getAddress(searchText, cursor.page);
            // The request runs on a new thread, and its result is handled on the main thread,
            // where the view is updated. The subscription is added to subscriptions.
            subscriptions.add(setRoadAddressObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(data -> {
                        if (cursor.page == 1) {
                            this.resultAddress = data.resultData;
                            view.setAddress();
                        } else {
                            view.appendAddress(data.resultData.juso);
                        }
                        // Reaching totalPage, for example page 3 of 3, makes loadNext return early
                        // until a later result clears the flag.
                        if (data.resultData.currentPage == data.resultData.totalPage) {
                            lastPage = true;
                        } else {
                            lastPage = false;
                        }
                        cursor = new Fetch(cursor.page + 1);
                        loading = false;
                        view.hideLoading();
                    }, throwable -> {
                        // On failure the cursor stays unchanged, so the next call asks for the
                        // same page again. loading is cleared so that retry is allowed.
                        throwable.printStackTrace();
                        loading = false;
                        view.hideLoading();
                    }));

        }

        public void reload() {
            if (loading) return;
            loading = true;
            cursor = new Fetch(1);
            getAddress();
        }

        public void loadNext() {
            if (loading || lastPage) return;
            loading = true;
            getAddress();
        }

        public static class Fetch {
            public final int page;

            public Fetch(int page) {
                this.page = page;
            }
        }
    }

}
