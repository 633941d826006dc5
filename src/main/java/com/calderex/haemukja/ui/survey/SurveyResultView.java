/*
 * Gives the result screen a presenter that just forwards takeView and dropView to the base
 * presenter.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.ui.NewPassiveView;

public interface SurveyResultView extends NewPassiveView {
    class Presenter extends NewPassiveView.Presenter<SurveyResultView> {
        @Override
        public void takeView(SurveyResultView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(SurveyResultView view) {
            super.dropView(view);
        }
    }
}
