/*
 * Assigns a recipe card holder's image, title, name and video-icon fields from views in the card
 * layout, and clears them on unbind. A missing or wrongly typed view makes the constructor throw
 * an error naming the field. A second unbind throws IllegalStateException because target has
 * already been cleared.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class SearchRecipeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchRecipeListAdapter.ViewHolder target;

  public SearchRecipeListAdapter$ViewHolder_ViewBinding(SearchRecipeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recipeImage = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'recipeImage'", ImageView.class);
    target.recipeTitle = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'recipeTitle'", TextView.class);
    target.recipeName = Utils.findRequiredViewAsType(source, R.id.recipe_name, "field 'recipeName'", TextView.class);
    // The icon is looked up under the home_viewpager_video_icon id, so the recipe card layout must
    // contain a view with that id.
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.home_viewpager_video_icon, "field 'videoIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchRecipeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipeImage = null;
    target.recipeTitle = null;
    target.recipeName = null;
    target.videoIcon = null;
  }
}
