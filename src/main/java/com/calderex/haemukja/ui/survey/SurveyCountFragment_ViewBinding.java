/*
 * Connects SurveyCountFragment's two digit containers to views in its inflated layout by id, and
 * unbind sets them back to null. Both ids must exist as LinearLayouts.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyCountFragment_ViewBinding implements Unbinder {
  private SurveyCountFragment target;

  @UiThread
  public SurveyCountFragment_ViewBinding(SurveyCountFragment target, View source) {
    this.target = target;

    target.summayUsersLayout = Utils.findRequiredViewAsType(source, R.id.summay_users_layout, "field 'summayUsersLayout'", LinearLayout.class);
    target.summayRecipeLayout = Utils.findRequiredViewAsType(source, R.id.summay_recipe_layout, "field 'summayRecipeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyCountFragment target = this.target;
    // Unbinding works once; after that the target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summayUsersLayout = null;
    target.summayRecipeLayout = null;
  }
}
