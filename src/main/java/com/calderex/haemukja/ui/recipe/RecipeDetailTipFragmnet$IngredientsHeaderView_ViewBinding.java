/*
 * Fills the eight view fields of an IngredientsHeaderView holder from one header layout, and
 * unbind sets them back to null. Every header holder type in the screen shares these fields, so
 * this lookup runs for each of the five header layouts. Because each lookup is required, each
 * layout must contain all eight views, including ones that a header later hides. unbind works
 * once, and a second call throws.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class RecipeDetailTipFragmnet$IngredientsHeaderView_ViewBinding implements Unbinder {
  private RecipeDetailTipFragmnet.IngredientsHeaderView target;

  public RecipeDetailTipFragmnet$IngredientsHeaderView_ViewBinding(RecipeDetailTipFragmnet.IngredientsHeaderView target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails the whole binding, so no partly filled holder
    // is left behind.
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.recipe_detail_header_icon, "field 'headerIcon'", ImageView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.recipe_detail_header_text, "field 'headerText'", TextView.class);
    target.foodPersonText = Utils.findRequiredViewAsType(source, R.id.food_person_text, "field 'foodPersonText'", TextView.class);
    target.btnShareFoodMaterial = Utils.findRequiredViewAsType(source, R.id.btn_share_food_material, "field 'btnShareFoodMaterial'", RelativeLayout.class);
    target.foodCaloriNumber = Utils.findRequiredViewAsType(source, R.id.food_calorie_number, "field 'foodCaloriNumber'", TextView.class);
    target.foodCaloriText = Utils.findRequiredViewAsType(source, R.id.food_calorie_text, "field 'foodCaloriText'", TextView.class);
    target.btnPlayIcook = Utils.findRequiredViewAsType(source, R.id.btn_play_icook, "field 'btnPlayIcook'", RelativeLayout.class);
    // copyStoryCount is shown only by the recipe-copy header in video mode, but it is still
    // required in every header layout.
    target.copyStoryCount = Utils.findRequiredViewAsType(source, R.id.copy_story_count, "field 'copyStoryCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeDetailTipFragmnet.IngredientsHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.headerIcon = null;
    target.headerText = null;
    target.foodPersonText = null;
    target.btnShareFoodMaterial = null;
    target.foodCaloriNumber = null;
    target.foodCaloriText = null;
    target.btnPlayIcook = null;
    target.copyStoryCount = null;
  }
}
