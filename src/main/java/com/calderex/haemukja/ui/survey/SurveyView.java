/*
 * Loads the survey definitions through haemukjaApi and hands them to a view.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SurveyResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface SurveyView extends NewPassiveView {
    void showLoading();

    void showLoadingRetry();

    void hideLoading();

    void showError();

    void showSuccess();

    void addSubvey(SurveyResponse.SurveyResultData resultData);

    class Presenter extends NewPassiveView.Presenter<SurveyView> {
        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * Fetches on a new thread and handles the result on the main thread; success hides the
         * loading state and passes result_data to addSubvey, while a failure prints its stack
         * trace and asks the view to show a retry.
         */
        public void getSurveys() {
            Observable<SurveyResponse> responseObservable = haemukjaApi.getSurveys();

            subscriptions.add(
                    responseObservable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(Throwable::printStackTrace)
                            .subscribe(response -> {
                                        this.view.hideLoading();
                                        this.view.addSubvey(response.result_data);
                                    },
                                    error -> {
                                        this.view.showLoadingRetry();
                                    })
            );
        }
    }
}
