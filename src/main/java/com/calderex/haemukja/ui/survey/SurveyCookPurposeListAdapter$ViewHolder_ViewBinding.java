/*
 * Connects the four annotated views of one purpose list row to its
 * SurveyCookPurposeListAdapter.ViewHolder. The constructor finds them by id inside the row view,
 * and unbind sets those fields back to null. The row layout must contain each id with the matching
 * view type.
 */
package com.calderex.haemukja.ui.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SurveyCookPurposeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SurveyCookPurposeListAdapter.ViewHolder target;

  @UiThread
  public SurveyCookPurposeListAdapter$ViewHolder_ViewBinding(SurveyCookPurposeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.profileCookTypeText = Utils.findRequiredViewAsType(source, R.id.profile_cook_purpose_cook_type_text, "field 'profileCookTypeText'", TextView.class);
    target.profileCheckIcon = Utils.findRequiredViewAsType(source, R.id.profile_cook_purpose_check_icon, "field 'profileCheckIcon'", ImageView.class);
    target.profileCookLayout = Utils.findRequiredViewAsType(source, R.id.profile_cook_layout, "field 'profileCookLayout'", RelativeLayout.class);
    target.profileCookIcon = Utils.findRequiredViewAsType(source, R.id.profile_cook_icon, "field 'profileCookIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyCookPurposeListAdapter.ViewHolder target = this.target;
    // Only the first call clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileCookTypeText = null;
    target.profileCheckIcon = null;
    target.profileCookLayout = null;
    target.profileCookIcon = null;
  }
}
