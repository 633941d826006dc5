/*
 * Looks up the three child views of a UserItemView by id and assigns them to its fields, then
 * clears them again on unbind.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class UserItemView_ViewBinding implements Unbinder {
  private UserItemView target;

  public UserItemView_ViewBinding(UserItemView target) {
    // The item view is its own source, so the lookups search its children.
    this(target, target);
  }

  public UserItemView_ViewBinding(UserItemView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or has the wrong
    // type.
    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatarView'", ImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameView'", TextView.class);
    target.userFollowButton = Utils.findRequiredViewAsType(source, R.id.user_follow, "field 'userFollowButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    UserItemView target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarView = null;
    target.userNameView = null;
    target.userFollowButton = null;
  }
}
