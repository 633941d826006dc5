/*
 * Assigns the fragment's userProfileRecyclerView from the inflated layout when
 * ButterKnife.bind(this, view) runs in onCreateView. It fails at once if the id is absent or is
 * not a RecyclerView.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyFrequencyFragment_ViewBinding implements Unbinder {
  private SurveyFrequencyFragment target;

  public SurveyFrequencyFragment_ViewBinding(SurveyFrequencyFragment target, View source) {
    this.target = target;

    target.userProfileRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_profile_RecyclerView, "field 'userProfileRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SurveyFrequencyFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userProfileRecyclerView = null;
  }
}
