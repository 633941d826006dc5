/*
 * Defines what the ingredient screen must show and the presenter that fills it. baseFoodLoad shows
 * the loading state, runs the ingredient request on a new thread and delivers the result on the
 * main thread. On success it passes the groups to setFilters and then hides loading. On failure it
 * prints the error and shows retry.
 */
package com.calderex.haemukja.ui.search;

import com.calderex.haemukja.data.api.BaseFoodResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public interface BaseFoodView extends NewPassiveView {

    void setFilters(List<BaseFoodResponse.IngredientGroup> groups);

    void showLoading();

    void hideLoading();

    void showLoadingRetry();

    class Presenter extends NewPassiveView.Presenter<BaseFoodView> {

        private final HaemukjaApi haemukject;

        public Presenter(HaemukjaApi haemukject) {
            this.haemukject = haemukject;
        }

        public void baseFoodLoad() {
            // view is set by takeView, so this must run only after the activity has attached
            // itself.
            view.showLoading();
            Observable<BaseFoodResponse> baseRequest = haemukject.getBaseFood();

            // The subscription is stored in the base presenter's subscriptions collection.
            subscriptions.add(
                    baseRequest
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                        view.setFilters(response.ingredients);
                                        view.hideLoading();
                                    },
                                    e -> {
                                        e.printStackTrace();
                                        view.showLoadingRetry();
                                    })
            );
        }
    }
}
