package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.SurveyRequest;
import com.calderex.haemukja.data.api.SurveyRequestResponse;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface SurveyCountView extends NewPassiveView {
	void endLoading();

	void loadingFail();

	class Presenter extends NewPassiveView.Presenter<SurveyCountView> {
		private final HaemukjaApi haemukjaApi;


		public Presenter(HaemukjaApi haemukjaApi) {
			this.haemukjaApi = haemukjaApi;
		}

		public void sendSurvey(SurveyRequest surveyRequest) {
			Observable<SurveyRequestResponse> call = haemukjaApi.updateSurvey(surveyRequest);
			// The request runs on a new thread and its result is delivered on the main thread,
			// where endLoading may touch the view. On error the trace is printed and the view is
			// told through loadingFail; endLoading is not called.
			subscriptions.add(
				call.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.newThread())
					.subscribe(response -> {
						view.endLoading();
					}, throwable -> {
						throwable.printStackTrace();
						view.loadingFail();
					})
			);

		}
	}
}
