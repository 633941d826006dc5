/*
 * Copies the kid row's label, minus, plus and count widgets into a KidLayout holder, and nulls
 * them in unbind. The fragment's call ButterKnife.bind(kidLayout, layoutProfileKid) drives it.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyFamilyCountFragment$KidLayout_ViewBinding implements Unbinder {
  private SurveyFamilyCountFragment.KidLayout target;

  public SurveyFamilyCountFragment$KidLayout_ViewBinding(SurveyFamilyCountFragment.KidLayout target,
      View source) {
    this.target = target;

    // The profile_human_* ids resolve only inside the kid row, which keeps these widgets apart
    // from the adult row's widgets that share the same ids.
    target.kidTextView = Utils.findRequiredViewAsType(source, R.id.profile_human_type_text, "field 'kidTextView'", TextView.class);
    target.kidCountMinusButton = Utils.findRequiredViewAsType(source, R.id.profile_human_minus, "field 'kidCountMinusButton'", ImageButton.class);
    target.kidCountPlusButton = Utils.findRequiredViewAsType(source, R.id.profile_human_plus, "field 'kidCountPlusButton'", ImageButton.class);
    target.kidCountTextView = Utils.findRequiredViewAsType(source, R.id.profile_human_count_text, "field 'kidCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFamilyCountFragment.KidLayout target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kidTextView = null;
    target.kidCountMinusButton = null;
    target.kidCountPlusButton = null;
    target.kidCountTextView = null;
  }
}
