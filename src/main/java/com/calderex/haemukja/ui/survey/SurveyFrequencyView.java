package com.calderex.haemukja.ui.survey;

import android.content.Context;

import com.calderex.haemukja.ui.NewPassiveView;

/**
 * View of the frequency step shown on the survey edit screen; the fragment keeps the choice in
 * the shared SurveyRequest itself, so the presenter only holds the view and its context.
 */
public interface SurveyFrequencyView extends NewPassiveView {

    /**
     * Both overrides only call the base Presenter, so attaching and detaching behave exactly as in
     * NewPassiveView.Presenter.
     */
    class Presenter extends NewPassiveView.Presenter<SurveyFrequencyView> {
        private final Context context;

        public Presenter(Context context) {
            this.context = context;
        }

        @Override
        public void takeView(SurveyFrequencyView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(SurveyFrequencyView view) {
            super.dropView(view);
        }
    }
}
