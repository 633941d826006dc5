/*
 * Attaches the scrap card's six child views to its fields and detaches them again. The
 * one-argument constructor uses the card itself as the root to search. infoView is stored as a
 * plain View, so its lookup checks only that the view is present, not its type.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class UserScrapItemView_ViewBinding implements Unbinder {
  private UserScrapItemView target;

  public UserScrapItemView_ViewBinding(UserScrapItemView target) {
    this(target, target);
  }

  public UserScrapItemView_ViewBinding(UserScrapItemView target, View source) {
    this.target = target;

    target.recipeImageView = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'recipeImageView'", ImageView.class);
    target.recipeTitleView = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'recipeTitleView'", TextView.class);
    target.recipeHashtagView = Utils.findRequiredViewAsType(source, R.id.recipe_hashtag, "field 'recipeHashtagView'", TextView.class);
    target.notExistRecipe = Utils.findRequiredViewAsType(source, R.id.not_exist_recipe, "field 'notExistRecipe'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    target.infoView = Utils.findRequiredView(source, R.id.info_view, "field 'infoView'");
  }

  @Override
  public void unbind() {
    UserScrapItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws instead of clearing the fields a second
    // time.
    this.target = null;

    target.recipeImageView = null;
    target.recipeTitleView = null;
    target.recipeHashtagView = null;
    target.notExistRecipe = null;
    target.videoIcon = null;
    target.infoView = null;
  }
}
