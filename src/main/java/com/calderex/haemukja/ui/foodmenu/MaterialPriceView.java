/*
 * Declares the screen contract for a weekly ingredient price list, together with a presenter that
 * loads it. getWeek fetches one week's recommendation by numeric id and stores it in the
 * presenter. It then asks the view to render with setMaterialPrice and hides both the loading and
 * refresh indicators. On error it hides them and shows a retry state instead. The adapter reads
 * the stored week back through getWeekRecommendation, so that value exists only after a successful
 * load.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.content.Context;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.data.api.WeekRecommendationResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface MaterialPriceView extends NewPassiveView {

    void showLoadingRetry();

    void showLoading();

    void hideLoading();

    void showRefreshing();

    void hideRefreshing();

    void showErrorMessage(String message);

    void dismiss();

    void setMaterialPrice();

    class Presenter extends NewPassiveView.Presenter<MaterialPriceView> {
        private final HaemukjaApi haemukjaApi;
        private final Context context;
        private WeekRecommendation weekRecommendation;


        public Presenter(Context context, HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
            this.context = context;
        }

        @Override
        public void takeView(MaterialPriceView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(MaterialPriceView view) {
            super.dropView(view);
        }

        /**
         * id must be a decimal integer string; otherwise Integer.parseInt throws before any
         * request is made. The request runs on a new thread and the callbacks run on the main
         * thread. The subscription is kept in the inherited subscriptions collection.
         */
        public void getWeek(String id) {
            Observable<WeekRecommendationResponse> recommendationObservable =
                    haemukjaApi.getWeeksRecommends(Integer.parseInt(id), true);

            subscriptions.add(
                    recommendationObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {
                                // The field is set before setMaterialPrice, so anything read
                                // through getWeekRecommendation during rendering already sees the
                                // new week.
                                this.weekRecommendation = response.result_data.weekRecommendation;
                                view.setMaterialPrice();
                                hideProgress();
                            }, e -> {
                                // On failure the error is printed, progress is hidden and a retry
                                // is offered; weekRecommendation keeps its previous value.
                                e.printStackTrace();
                                hideProgress();
                                view.showLoadingRetry();
                            })
            );

        }

        /**
         * Hides both indicators, whichever one was showing.
         */
        private void hideProgress() {
            view.hideLoading();
            view.hideRefreshing();
        }

        public void back() {
            view.dismiss();
        }

        public WeekRecommendation getWeekRecommendation() {
            return weekRecommendation;
        }
    }
}
