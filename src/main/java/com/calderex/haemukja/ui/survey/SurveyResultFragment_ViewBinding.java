/*
 * Binds the result fragment's next button to its layout view and clears it in unbind; a missing or
 * mistyped view throws during binding.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyResultFragment_ViewBinding implements Unbinder {
  private SurveyResultFragment target;

  @UiThread
  public SurveyResultFragment_ViewBinding(SurveyResultFragment target, View source) {
    this.target = target;

    target.nextStepBtn = Utils.findRequiredViewAsType(source, R.id.nextstep_button, "field 'nextStepBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyResultFragment target = this.target;
    // A second unbind throws because target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextStepBtn = null;
  }
}
