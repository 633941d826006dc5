/*
 * Binds the four views of one notification row into a NotificationViewHolder's fields and clears
 * them again. The constructor looks each id up under the given root view and stores it in the
 * holder; unbind nulls those same fields and drops the holder reference, so it can run only once
 * per binding.
 */
package com.calderex.haemukja.ui.noti;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class NotificationListAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.NotificationViewHolder target;

  public NotificationListAdapter$NotificationViewHolder_ViewBinding(
      NotificationListAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.foodImage = Utils.findRequiredViewAsType(source, R.id.foodImage, "field 'foodImage'", ImageView.class);
  }

  @Override public void unbind() {
    NotificationListAdapter.NotificationViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.contentText = null;
    target.timeText = null;
    target.foodImage = null;
  }
}
