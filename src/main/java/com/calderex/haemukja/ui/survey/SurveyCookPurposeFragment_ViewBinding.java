/*
 * Connects SurveyCookPurposeFragment's annotated fields to views in its inflated layout and
 * releases them later. The constructor finds each view by id and assigns it to the matching field,
 * and unbind sets the same fields to null. ButterKnife.bind creates this object, and unbind can
 * run once only.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.calderex.haemukja.R;

public class SurveyCookPurposeFragment_ViewBinding implements Unbinder {
  private SurveyCookPurposeFragment target;

  @UiThread
  public SurveyCookPurposeFragment_ViewBinding(SurveyCookPurposeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all seven views.
    target.botoomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'botoomSheet'", LinearLayout.class);
    target.floatingActionImageView = Utils.findRequiredViewAsType(source, R.id.profile_fab, "field 'floatingActionImageView'", FloatingActionImageView.class);
    target.profileBloonText = Utils.findRequiredViewAsType(source, R.id.profile_bloon_text, "field 'profileBloonText'", TextView.class);
    target.userProfileRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_profile_RecyclerView, "field 'userProfileRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nextStepProgress = Utils.findRequiredViewAsType(source, R.id.next_step_progress, "field 'nextStepProgress'", ProgressBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyCookPurposeFragment target = this.target;
    // A second unbind throws, because the target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.botoomSheet = null;
    target.floatingActionImageView = null;
    target.profileBloonText = null;
    target.userProfileRecyclerView = null;
    target.toolbar = null;
    target.nextStepProgress = null;
    target.appBarLayout = null;
  }
}
