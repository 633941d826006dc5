package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyRequestResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View for the family-count survey step; its presenter calls endLoading only after the survey
 * update succeeds, and loadingFail when it fails.
 */
public interface SurveyNewFamilyCountView extends NewPassiveView {
    void endLoading();

    void loadingFail();

    class Presenter extends NewPassiveView.Presenter<SurveyNewFamilyCountView> {
        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(SurveyNewFamilyCountView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(SurveyNewFamilyCountView view) {
            super.dropView(view);
        }

        /**
         * Sends the survey on a new thread and reports back on the main thread. A failure is
         * printed and reported through loadingFail, so the step stays.
         */
        public void sendSurvey(SurveyRequest surveyRequest) {
            Observable<SurveyRequestResponse>surveyRequestResponseObservable = haemukjaApi.updateSurvey(surveyRequest);

            subscriptions.add(surveyRequestResponseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> view.endLoading(), throwable -> {
                        throwable.printStackTrace();
                        view.loadingFail();
                    }));
        }


    }
}
