/*
 * Defines a passive view for recommended keywords and a presenter that loads them. getStarKeyword
 * fetches the search-main response on a new thread. On the main thread it replaces the public list
 * with the response's recommendation keywords, then tells the view to show them and hide loading.
 * On error it prints the error and asks the view for its retry state. The adapter reads list
 * directly, so the list is replaced before showStarKeyword runs.
 */
package com.calderex.haemukja.ui.search2;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SearchMainResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface StarKeywordView extends NewPassiveView {

    void showLoading();

    void hideLoading();

    void showLoadingRetry();

    void showStarKeyword();

    class Presenter extends NewPassiveView.Presenter<StarKeywordView> {

        private final HaemukjaApi haemukjaApi;

        /**
         * Starts as an empty list, so an adapter created before any response counts zero items
         * instead of reading null.
         */
        public List<SearchMainResponse.RecommendationKeyword> list = new ArrayList<>();

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(StarKeywordView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(StarKeywordView view) {
            super.dropView(view);
        }

        public void getStarKeyword() {
            Observable<SearchMainResponse> observable = haemukjaApi.getSearchMain();
            subscriptions.add(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe((response) -> {
                        // The reference is replaced, not filled in place, so an existing adapter
                        // would still point at the old list; showStarKeyword then builds a new
                        // adapter that reads this one.
                        list = response.recommendation_keywords;
                        view.showStarKeyword();
                        view.hideLoading();
                    }, (throwable) -> {
                        throwable.printStackTrace();
                        view.showLoadingRetry();
                    }));
        }
    }
}
