/*
 * Connects RecipeItemView's child-view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the target itself, which is the path
 * ButterKnife.bind(this) in RecipeItemView takes. Each lookup throws if the id is absent or the
 * view has a different type.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class RecipeItemView_ViewBinding implements Unbinder {
  private RecipeItemView target;

  public RecipeItemView_ViewBinding(RecipeItemView target) {
    this(target, target);
  }

  public RecipeItemView_ViewBinding(RecipeItemView target, View source) {
    this.target = target;

    target.recipeImageView = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'recipeImageView'", ImageView.class);
    target.recipeTitleView = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'recipeTitleView'", TextView.class);
    target.recipeHashtagView = Utils.findRequiredViewAsType(source, R.id.recipe_hashtag, "field 'recipeHashtagView'", TextView.class);
    target.notExistRecipe = Utils.findRequiredViewAsType(source, R.id.not_exist_recipe, "field 'notExistRecipe'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    // infoView only has to be a View, so no type cast is checked for it.
    target.infoView = Utils.findRequiredView(source, R.id.info_view, "field 'infoView'");
  }

  @Override
  public void unbind() {
    RecipeItemView target = this.target;
    // Because the first unbind sets target to null, a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipeImageView = null;
    target.recipeTitleView = null;
    target.recipeHashtagView = null;
    target.notExistRecipe = null;
    target.videoIcon = null;
    target.infoView = null;
  }
}
