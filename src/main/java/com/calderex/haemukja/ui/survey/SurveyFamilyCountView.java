/*
 * Contract for the family-count view. Its Presenter only forwards takeView and dropView,
 * unchanged, to NewPassiveView.Presenter.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.ui.NewPassiveView;

public interface SurveyFamilyCountView extends NewPassiveView {
	class Presenter extends NewPassiveView.Presenter<SurveyFamilyCountView> {
		@Override
		public void takeView(SurveyFamilyCountView view) {
			super.takeView(view);
		}

		@Override
		public void dropView(SurveyFamilyCountView view) {
			super.dropView(view);
		}
	}
}
