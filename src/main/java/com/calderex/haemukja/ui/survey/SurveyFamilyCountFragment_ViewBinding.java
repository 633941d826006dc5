/*
 * Binds the fragment's two counter-row containers and item_layout from the inflated fragment view,
 * and nulls them in unbind. The fragment passes the two row views to ButterKnife.bind for its
 * AdultLayout and KidLayout holders, so this binding must run before those.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyFamilyCountFragment_ViewBinding implements Unbinder {
  private SurveyFamilyCountFragment target;

  public SurveyFamilyCountFragment_ViewBinding(SurveyFamilyCountFragment target, View source) {
    this.target = target;

    target.layoutProfileAdult = Utils.findRequiredView(source, R.id.profile_adult_layout, "field 'layoutProfileAdult'");
    target.layoutProfileKid = Utils.findRequiredView(source, R.id.profile_kid_layout, "field 'layoutProfileKid'");
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SurveyFamilyCountFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProfileAdult = null;
    target.layoutProfileKid = null;
    target.item_layout = null;
  }
}
