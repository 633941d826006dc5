/*
 * Connects RecipeDetailRecommendFragment's view fields to views in an inflated layout and clears
 * them again. The constructor looks up every id in source and writes the typed view into the
 * target's field. unbind nulls the same fields and can run only once per binding.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class RecipeDetailRecommendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to reject a second call.
   */
  private RecipeDetailRecommendFragment target;

  /**
   * Runs once per bind, with the inflated root view as source.
   */
  public RecipeDetailRecommendFragment_ViewBinding(RecipeDetailRecommendFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, so the layout
    // must contain all these ids with matching types; the string names the field in that error.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.recipeRecommendTitle = Utils.findRequiredViewAsType(source, R.id.recipe_recommend_title, "field 'recipeRecommendTitle'", TextView.class);
    target.rightMargin = Utils.findRequiredViewAsType(source, R.id.right_margin, "field 'rightMargin'", ImageView.class);
    target.navbar = Utils.findRequiredViewAsType(source, R.id.navbar, "field 'navbar'", RelativeLayout.class);
    target.noRecommendationView = Utils.findRequiredViewAsType(source, R.id.no_recommendation_view, "field 'noRecommendationView'", LinearLayout.class);
    target.recommendationView = Utils.findRequiredViewAsType(source, R.id.recommendation_view, "field 'recommendationView'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    // Each list holds its views in id order, first to fourth. Required lookups never yield null,
    // so the null filtering keeps all four, and setRecommend relies on index i meaning the same
    // slot across lists.
    target.recipeImages = Utils.listFilteringNull(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.first_recipe_image, "field 'recipeImages'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.second_recipe_image, "field 'recipeImages'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.third_recipe_image, "field 'recipeImages'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.fourth_recipe_image, "field 'recipeImages'", ImageView.class));
    // Titles, hashtags and video icons follow the same slot order as the images.
    target.recipeTitles = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.first_recipe_title, "field 'recipeTitles'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.second_recipe_title, "field 'recipeTitles'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.third_recipe_title, "field 'recipeTitles'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.fourth_recipe_title, "field 'recipeTitles'", TextView.class));
    target.recipeHashtags = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.first_recipe_hashtag, "field 'recipeHashtags'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.second_recipe_hashtag, "field 'recipeHashtags'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.third_recipe_hashtag, "field 'recipeHashtags'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.fourth_recipe_hashtag, "field 'recipeHashtags'", TextView.class));
    target.videoIcons = Utils.listFilteringNull(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.fisrt_video_icon, "field 'videoIcons'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.second_video_icon, "field 'videoIcons'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.third_video_icon, "field 'videoIcons'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.fourth_video_icon, "field 'videoIcons'", ImageView.class));
    // These row containers are the ones setRecommend makes visible for each filled slot.
    target.itemView = Utils.listFilteringNull(
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.itemView1, "field 'itemView'", RelativeLayout.class), 
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.itemView2, "field 'itemView'", RelativeLayout.class), 
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.itemView3, "field 'itemView'", RelativeLayout.class), 
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.itemView4, "field 'itemView'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    RecipeDetailRecommendFragment target = this.target;
    // Clearing target before the field writes makes any later unbind fail at once instead of
    // touching a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view hierarchy; code
    // that uses them after unbind gets a NullPointerException.
    target.loading = null;
    target.recipeRecommendTitle = null;
    target.rightMargin = null;
    target.navbar = null;
    target.noRecommendationView = null;
    target.recommendationView = null;
    target.contentLayout = null;
    target.recipeImages = null;
    target.recipeTitles = null;
    target.recipeHashtags = null;
    target.videoIcons = null;
    target.itemView = null;
  }
}
