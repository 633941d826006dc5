/*
 * Connects a RecommendedUserItemView to its child views by id with ButterKnife, and releases them
 * again. The constructor looks up each view in source, checks its type and stores it in the
 * target's fields. unbind nulls those fields and may run only once.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.recipe.RecipeItemView;

public class RecommendedUserItemView_ViewBinding implements Unbinder {
  private RecommendedUserItemView target;

  /**
   * Uses the target view itself as the place to search for children.
   */
  public RecommendedUserItemView_ViewBinding(RecommendedUserItemView target) {
    this(target, target);
  }

  public RecommendedUserItemView_ViewBinding(RecommendedUserItemView target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw with the field name in the
    // message.
    target.userAvatarView = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatarView'", ImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameView'", TextView.class);
    target.userFollowButton = Utils.findRequiredViewAsType(source, R.id.user_follow, "field 'userFollowButton'", ToggleButton.class);
    target.userDivider = Utils.findRequiredView(source, R.id.user_divider, "field 'userDivider'");
    // The four recipe views are collected in id order; each lookup is required, so the list always
    // holds four entries.
    target.images = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.image1, "field 'images'", RecipeItemView.class),
        Utils.findRequiredViewAsType(source, R.id.image2, "field 'images'", RecipeItemView.class),
        Utils.findRequiredViewAsType(source, R.id.image3, "field 'images'", RecipeItemView.class),
        Utils.findRequiredViewAsType(source, R.id.image4, "field 'images'", RecipeItemView.class));
  }

  @Override public void unbind() {
    RecommendedUserItemView target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarView = null;
    target.userNameView = null;
    target.userFollowButton = null;
    target.userDivider = null;
    target.images = null;
  }
}
