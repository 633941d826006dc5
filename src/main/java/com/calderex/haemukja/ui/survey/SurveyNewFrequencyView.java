/*
 * Declares the callbacks the frequency step receives, plus a presenter that sends the finished
 * survey through haemukjaApi.updateSurvey. sendSurvey runs the call on a new thread, delivers the
 * outcome on the main thread, and keeps the subscription in the inherited subscriptions
 * collection.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyRequestResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View for the frequency step; a failed update reaches loadingFail, as in the family-count view.
 */
public interface SurveyNewFrequencyView extends NewPassiveView {
    void endLoading();

    void showLoadingRetry();

    void loadingFail();

    class Presenter extends NewPassiveView.Presenter<SurveyNewFrequencyView> {
        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(SurveyNewFrequencyView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(SurveyNewFrequencyView view) {
            super.dropView(view);
        }

        /**
         * Although subscribeOn comes after observeOn here, its place in the chain does not matter,
         * so the update still runs on a new thread and both callbacks still run on the main
         * thread.
         */
        public void sendSurvey(SurveyRequest surveyRequest) {
            Observable<SurveyRequestResponse> surveyRequestObservable = haemukjaApi.updateSurvey(surveyRequest);

            // doOnError prints the stack trace first, then the error consumer calls loadingFail;
            // on success the response body is ignored and only endLoading is called.
            subscriptions.add(surveyRequestObservable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .doOnError(Throwable::printStackTrace)
                            .subscribe(response -> {
                                        view.endLoading();
                                    },
                                    error -> {
                                        view.loadingFail();
                                    })
            );
        }
    }
}
