/*
 * Binds ten view fields of the front fragment to views found by id in an inflated layout, and
 * nulls all of them on unbind.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class RecipeDetailFrontFragment_ViewBinding implements Unbinder {
  private RecipeDetailFrontFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type fails at once with an error
   * naming the field, so a layout without levelRating stops there before the remaining fields are
   * assigned.
   */
  @UiThread
  public RecipeDetailFrontFragment_ViewBinding(RecipeDetailFrontFragment target, View source) {
    this.target = target;

    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.recipeTitle = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'recipeTitle'", TextView.class);
    target.recipeDate = Utils.findRequiredViewAsType(source, R.id.recipe_date, "field 'recipeDate'", TextView.class);
    target.recipeOverview = Utils.findRequiredViewAsType(source, R.id.recipe_overview, "field 'recipeOverview'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.levelRating = Utils.findRequiredViewAsType(source, R.id.levelRating, "field 'levelRating'", RatingBar.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.recipeName = Utils.findRequiredViewAsType(source, R.id.recipe_name, "field 'recipeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDetailFrontFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException; once
    // it finishes, the fragment keeps no reference to the old views, and code that reads these
    // fields afterwards sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ownerName = null;
    target.recipeTitle = null;
    target.recipeDate = null;
    target.recipeOverview = null;
    target.contentLayout = null;
    target.viewCount = null;
    target.levelRating = null;
    target.levelText = null;
    target.timeText = null;
    target.recipeName = null;
  }
}
