/*
 * Fills the four widget fields of a SurveyFamilyCountFragment.AdultLayout holder from the row view
 * passed in, and clears them again in unbind. ButterKnife.bind(holder, view) finds this class
 * through the holder's nested-class name, so the constructor runs when the fragment binds the
 * adult row.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyFamilyCountFragment$AdultLayout_ViewBinding implements Unbinder {
  private SurveyFamilyCountFragment.AdultLayout target;

  public SurveyFamilyCountFragment$AdultLayout_ViewBinding(SurveyFamilyCountFragment.AdultLayout target,
      View source) {
    this.target = target;

    // Lookups are scoped to source, so the kid row can reuse the same ids. A missing or wrongly
    // typed view throws here instead of leaving a null field.
    target.adultTextView = Utils.findRequiredViewAsType(source, R.id.profile_human_type_text, "field 'adultTextView'", TextView.class);
    target.adultCountMinusButton = Utils.findRequiredViewAsType(source, R.id.profile_human_minus, "field 'adultCountMinusButton'", ImageButton.class);
    target.adultCountPlusButton = Utils.findRequiredViewAsType(source, R.id.profile_human_plus, "field 'adultCountPlusButton'", ImageButton.class);
    target.adultCountTextView = Utils.findRequiredViewAsType(source, R.id.profile_human_count_text, "field 'adultCountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyFamilyCountFragment.AdultLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adultTextView = null;
    target.adultCountMinusButton = null;
    target.adultCountPlusButton = null;
    target.adultCountTextView = null;
  }
}
