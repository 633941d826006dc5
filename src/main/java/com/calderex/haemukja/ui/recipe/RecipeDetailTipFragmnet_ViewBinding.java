/*
 * Connects 53 view fields of RecipeDetailTipFragmnet to views found by id under a root view, and
 * clears them on unbind. Most lookups also check the view's class. A group of header, progress,
 * health-row and divider fields is looked up without a cast and accepts any View. Any missing id
 * makes the constructor throw, so the layout must contain all of them. unbind nulls the same 53
 * fields and may run once.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.calderex.haemukja.R;

import screwdriver.ui.WorkaroundNestedScrollView;

public class RecipeDetailTipFragmnet_ViewBinding implements Unbinder {
  private RecipeDetailTipFragmnet target;

  /**
   * Lookups run in source order. A missing or wrongly typed view throws IllegalStateException
   * naming the quoted field, leaving the earlier fields set and the later ones unset.
   */
  public RecipeDetailTipFragmnet_ViewBinding(RecipeDetailTipFragmnet target, View source) {
    this.target = target;

    target.recipeLayout = Utils.findRequiredViewAsType(source, R.id.recipe_layout, "field 'recipeLayout'", LinearLayout.class);
    target.ingredientText = Utils.findRequiredViewAsType(source, R.id.ingredientText, "field 'ingredientText'", TextView.class);
    target.cookingOrderLayout = Utils.findRequiredViewAsType(source, R.id.cookingOrderLayout, "field 'cookingOrderLayout'", TableLayout.class);
    // Id chart fills radarChart. The view must be an MPAndroidChart RadarChart for the cast to
    // pass.
    target.radarChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'radarChart'", RadarChart.class);
    // The cast requires screwdriver.ui.WorkaroundNestedScrollView. A plain scroll view in the
    // layout under this id would fail the lookup.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", WorkaroundNestedScrollView.class);
    // btn_recipe_follow, recipe_copy_recyclerview and empty_recipe_follow are the same ids the
    // summary fragment's binding uses. This binding finds them only under its own source view.
    target.btnRecipeFollow = Utils.findRequiredViewAsType(source, R.id.btn_recipe_follow, "field 'btnRecipeFollow'", RelativeLayout.class);
    target.recipeCopyRecyclerview = Utils.findRequiredViewAsType(source, R.id.recipe_copy_recyclerview, "field 'recipeCopyRecyclerview'", RecyclerView.class);
    target.emptyRecipeFollow = Utils.findRequiredViewAsType(source, R.id.empty_recipe_follow, "field 'emptyRecipeFollow'", RelativeLayout.class);
    // Field nutrientN holds id nutrientN for N from 1 to 5, all as TextView.
    target.nutrient1 = Utils.findRequiredViewAsType(source, R.id.nutrient1, "field 'nutrient1'", TextView.class);
    target.nutrient2 = Utils.findRequiredViewAsType(source, R.id.nutrient2, "field 'nutrient2'", TextView.class);
    target.nutrient3 = Utils.findRequiredViewAsType(source, R.id.nutrient3, "field 'nutrient3'", TextView.class);
    target.nutrient4 = Utils.findRequiredViewAsType(source, R.id.nutrient4, "field 'nutrient4'", TextView.class);
    target.nutrient5 = Utils.findRequiredViewAsType(source, R.id.nutrient5, "field 'nutrient5'", TextView.class);
    // This is a two-row by three-column grid of text views. Field rowRColumnCText holds id
    // rowR_column_C, so row1Column2Text comes from row1_column_2.
    target.row1Column1Text = Utils.findRequiredViewAsType(source, R.id.row1_column_1, "field 'row1Column1Text'", TextView.class);
    target.row1Column2Text = Utils.findRequiredViewAsType(source, R.id.row1_column_2, "field 'row1Column2Text'", TextView.class);
    target.row1Column3Text = Utils.findRequiredViewAsType(source, R.id.row1_column_3, "field 'row1Column3Text'", TextView.class);
    target.row2Column1Text = Utils.findRequiredViewAsType(source, R.id.row2_column_1, "field 'row2Column1Text'", TextView.class);
    target.row2Column2Text = Utils.findRequiredViewAsType(source, R.id.row2_column_2, "field 'row2Column2Text'", TextView.class);
    target.row2Column3Text = Utils.findRequiredViewAsType(source, R.id.row2_column_3, "field 'row2Column3Text'", TextView.class);
    // From here to the dividers, findRequiredView returns a plain View with no cast. Only a
    // missing id fails; any view class is accepted.
    target.ingredientsHeaderLayout = Utils.findRequiredView(source, R.id.ingredients_header, "field 'ingredientsHeaderLayout'");
    target.nutrientsHeaderLayout = Utils.findRequiredView(source, R.id.nutrients_header, "field 'nutrientsHeaderLayout'");
    target.warningIngredientHeaderLayout = Utils.findRequiredView(source, R.id.warning_ingredient_header, "field 'warningIngredientHeaderLayout'");
    target.cookOrderHeaderLayout = Utils.findRequiredView(source, R.id.cook_order_header, "field 'cookOrderHeaderLayout'");
    target.healthHeaderLayout = Utils.findRequiredView(source, R.id.health_header, "field 'healthHeaderLayout'");
    target.recipeCopyHeaderLayout = Utils.findRequiredView(source, R.id.recipe_copy_header, "field 'recipeCopyHeaderLayout'");
    // There are four progress layouts, for cholesterol, saturated fatty acid, sodium and total
    // sugar. Each is looked up as a plain View.
    target.cholesterolProgressLayout = Utils.findRequiredView(source, R.id.cholesterol_progress, "field 'cholesterolProgressLayout'");
    target.saturatedFattyAcidProgressLayout = Utils.findRequiredView(source, R.id.saturated_fatty_acid_progress, "field 'saturatedFattyAcidProgressLayout'");
    target.sodiumProgressLayout = Utils.findRequiredView(source, R.id.sodium_progress, "field 'sodiumProgressLayout'");
    target.totalsugarProgressLayout = Utils.findRequiredView(source, R.id.totalsugar_progress, "field 'totalsugarProgressLayout'");
    // healthLayoutN and healthLayoutNDivider pair by number from 1 to 4. Each id adds _divider to
    // the layout id.
    target.healthLayout1 = Utils.findRequiredView(source, R.id.health_layout1, "field 'healthLayout1'");
    target.healthLayout2 = Utils.findRequiredView(source, R.id.health_layout2, "field 'healthLayout2'");
    target.healthLayout3 = Utils.findRequiredView(source, R.id.health_layout3, "field 'healthLayout3'");
    target.healthLayout4 = Utils.findRequiredView(source, R.id.health_layout4, "field 'healthLayout4'");
    target.healthLayout1Divider = Utils.findRequiredView(source, R.id.health_layout1_divider, "field 'healthLayout1Divider'");
    target.healthLayout2Divider = Utils.findRequiredView(source, R.id.health_layout2_divider, "field 'healthLayout2Divider'");
    target.healthLayout3Divider = Utils.findRequiredView(source, R.id.health_layout3_divider, "field 'healthLayout3Divider'");
    target.healthLayout4Divider = Utils.findRequiredView(source, R.id.health_layout4_divider, "field 'healthLayout4Divider'");
    // Typed lookups resume here. The next five ids must be CardView or a subclass of it.
    target.healthCardView = Utils.findRequiredViewAsType(source, R.id.health_cardview, "field 'healthCardView'", CardView.class);
    target.warningIngredientCardView = Utils.findRequiredViewAsType(source, R.id.warning_ingredient_cardview, "field 'warningIngredientCardView'", CardView.class);
    // The id is spelled nutrients_cardViw while the field is nutrientsCardView, so a text search
    // for one name will not find the other.
    target.nutrientsCardView = Utils.findRequiredViewAsType(source, R.id.nutrients_cardViw, "field 'nutrientsCardView'", CardView.class);
    target.cookOrderCardView = Utils.findRequiredViewAsType(source, R.id.cook_order_cardview, "field 'cookOrderCardView'", CardView.class);
    // Id recipe_copyView fills recipeCopyView here. The summary fragment's binding puts the same
    // id into recipeFolllowView.
    target.recipeCopyView = Utils.findRequiredViewAsType(source, R.id.recipe_copyView, "field 'recipeCopyView'", CardView.class);
    target.materialOrderLayout = Utils.findRequiredViewAsType(source, R.id.material_order_layout, "field 'materialOrderLayout'", LinearLayout.class);
    target.materialOrderButton = Utils.findRequiredViewAsType(source, R.id.material_order_button, "field 'materialOrderButton'", TextView.class);
    // recommend_store_layout, recommend_store_header_name, recipe_store_recyclerview and
    // recommend_store_list are also bound by the summary fragment's binding, under its own source.
    target.recommendStoreLayout = Utils.findRequiredViewAsType(source, R.id.recommend_store_layout, "field 'recommendStoreLayout'", LinearLayout.class);
    target.recommendStoreHeaderName = Utils.findRequiredViewAsType(source, R.id.recommend_store_header_name, "field 'recommendStoreHeaderName'", TextView.class);
    target.recipeStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recipe_store_recyclerview, "field 'recipeStoreRecyclerView'", RecyclerView.class);
    target.haemukBannerImage = Utils.findRequiredViewAsType(source, R.id.haemuk_banner_image, "field 'haemukBannerImage'", ImageView.class);
    target.recommendVideoLayout = Utils.findRequiredViewAsType(source, R.id.recommend_video_layout, "field 'recommendVideoLayout'", LinearLayout.class);
    target.recommendVideoList = Utils.findRequiredViewAsType(source, R.id.recommend_video_list, "field 'recommendVideoList'", LinearLayout.class);
    // The class checked is android.widget.GridLayout. The androidx GridLayout is a separate class
    // and would fail this cast.
    target.recommendRecipeGrid = Utils.findRequiredViewAsType(source, R.id.recommend_recipe_grid, "field 'recommendRecipeGrid'", GridLayout.class);
    target.recommendRecipeLayout = Utils.findRequiredViewAsType(source, R.id.recommend_recipe_layout, "field 'recommendRecipeLayout'", LinearLayout.class);
    // Id recommend_store_list fills recommendProductList. The names differ, as in the summary
    // binding.
    target.recommendProductList = Utils.findRequiredViewAsType(source, R.id.recommend_store_list, "field 'recommendProductList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is cleared first. A repeated call then sees
    // null and throws "Bindings already cleared."
    RecipeDetailTipFragmnet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 53 fields from the constructor are nulled in the same order. Both lists must change
    // together when a binding is added or removed.
    target.recipeLayout = null;
    target.ingredientText = null;
    target.cookingOrderLayout = null;
    target.radarChart = null;
    target.scrollView = null;
    target.btnRecipeFollow = null;
    target.recipeCopyRecyclerview = null;
    target.emptyRecipeFollow = null;
    target.nutrient1 = null;
    target.nutrient2 = null;
    target.nutrient3 = null;
    target.nutrient4 = null;
    target.nutrient5 = null;
    target.row1Column1Text = null;
    target.row1Column2Text = null;
    target.row1Column3Text = null;
    target.row2Column1Text = null;
    target.row2Column2Text = null;
    target.row2Column3Text = null;
    target.ingredientsHeaderLayout = null;
    target.nutrientsHeaderLayout = null;
    target.warningIngredientHeaderLayout = null;
    target.cookOrderHeaderLayout = null;
    target.healthHeaderLayout = null;
    target.recipeCopyHeaderLayout = null;
    target.cholesterolProgressLayout = null;
    target.saturatedFattyAcidProgressLayout = null;
    target.sodiumProgressLayout = null;
    target.totalsugarProgressLayout = null;
    target.healthLayout1 = null;
    target.healthLayout2 = null;
    target.healthLayout3 = null;
    target.healthLayout4 = null;
    target.healthLayout1Divider = null;
    target.healthLayout2Divider = null;
    target.healthLayout3Divider = null;
    target.healthLayout4Divider = null;
    target.healthCardView = null;
    target.warningIngredientCardView = null;
    target.nutrientsCardView = null;
    target.cookOrderCardView = null;
    target.recipeCopyView = null;
    target.materialOrderLayout = null;
    target.materialOrderButton = null;
    target.recommendStoreLayout = null;
    target.recommendStoreHeaderName = null;
    target.recipeStoreRecyclerView = null;
    target.haemukBannerImage = null;
    target.recommendVideoLayout = null;
    target.recommendVideoList = null;
    target.recommendRecipeGrid = null;
    target.recommendRecipeLayout = null;
    target.recommendProductList = null;
  }
}
