/*
 * Defines the contract between the cooking-purpose screen and its presenter, which forwards row
 * taps from the adapter to the attached view's setChecked.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.ui.NewPassiveView;

public interface SurveyCookPurposeView extends NewPassiveView {

    void setChecked(int visible, String text, int id);



    class Presenter extends NewPassiveView.Presenter<SurveyCookPurposeView> {



        @Override
        public void takeView(SurveyCookPurposeView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(SurveyCookPurposeView view) {
            super.dropView(view);
        }

        public void onChangeBlonnText(int visible, String text, int id) {

            // Passes the arguments through unchanged.
            view.setChecked(visible, text, id);
        }
    }

}
