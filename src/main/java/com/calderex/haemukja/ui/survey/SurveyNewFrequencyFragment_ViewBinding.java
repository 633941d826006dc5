/*
 * Binds the frequency fragment's toolbar, intro text, next button and three radio buttons to their
 * layout views, and clears them again in unbind.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyNewFrequencyFragment_ViewBinding implements Unbinder {
  private SurveyNewFrequencyFragment target;

  @UiThread
  public SurveyNewFrequencyFragment_ViewBinding(SurveyNewFrequencyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change that breaks a binding shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.initial_setting_toolbar, "field 'toolbar'", Toolbar.class);
    target.introTextView = Utils.findRequiredViewAsType(source, R.id.intro_text, "field 'introTextView'", TextView.class);
    target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.nextstep_button, "field 'nextStepBtn'", Button.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radioButton3'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyNewFrequencyFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old view hierarchy.
    target.toolbar = null;
    target.introTextView = null;
    target.nextStepBtn = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
  }
}
