/*
 * Declares what the survey edit screen must show, with a presenter that loads the survey and saves
 * changes. getSurveys fetches on a new thread and hands result_data to the view on the main
 * thread. sendSurvey posts the request, and on success it shows loading and fetches the survey
 * again so the screen shows what was stored. Either failure is printed and puts the loading view
 * into its retry state.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyRequestResponse;
import com.calderex.haemukja.data.api.SurveyResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public interface UserServeyView extends NewPassiveView {

    void addSubvey(SurveyResponse.SurveyResultData data);

    void showLoading();

    void hideLoading();

    void showLoadingRetry();

    void showSuccess();

    void showError();

    void dismiss();

    class Presenter extends NewPassiveView.Presenter<UserServeyView> {
        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        /**
         * A retry repeats only the fetch, so a failed save has to be sent again with the save
         * button.
         */
        void reload() {
            getSurveys();
        }

        public void getSurveys() {
            Observable<SurveyResponse> getSurveyResponse = haemukjaApi.getSurveys();
            Disposable subscription = getSurveyResponse
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(response -> {
                                view.hideLoading();
                                view.addSubvey(response.result_data);
                            },
                            throwable -> {
                                view.showLoadingRetry();
                            });
            subscriptions.add(subscription);
        }

        public void sendSurvey(SurveyRequest surveyRequest) {
            Observable<SurveyRequestResponse> observable = haemukjaApi.updateSurvey(surveyRequest);
            Disposable subscription = observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(response -> {
                                // Loading is shown here, after the save has succeeded, and hidden
                                // when the new survey arrives.
                                view.showLoading();
                                getSurveys();
                            },
                            throwable -> {
                                view.showLoadingRetry();
                            });
            subscriptions.add(subscription);
        }

        /**
         * Closes the category picker if it is open and otherwise leaves the screen, as the view's
         * dismiss decides.
         */
        public void back() {
            view.dismiss();
        }
    }

}
