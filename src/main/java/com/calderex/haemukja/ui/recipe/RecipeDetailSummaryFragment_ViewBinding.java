/*
 * Connects each view field of RecipeDetailSummaryFragment to the view with the matching id under a
 * given root view, and clears those fields again on unbind. The constructor fills all 29 fields in
 * one pass, so the layout passed as source must contain every listed id with a view of the listed
 * class. unbind empties the same fields and may be called only once per binding object. The
 * fragment releases its views through the Butter Knife Unbinder interface.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.DotsPageIndicator;

public class RecipeDetailSummaryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Keeping it lets unbind reach the fields, and setting it to null in
   * unbind marks this binding as cleared.
   */
  private RecipeDetailSummaryFragment target;

  /**
   * Each findRequiredViewAsType searches source for the id and casts the result to the given
   * class. It throws IllegalStateException, naming the quoted field, when the view is missing or
   * has another type. Fields are set one by one, so a failure stops binding partway and leaves the
   * earlier fields already assigned.
   */
  public RecipeDetailSummaryFragment_ViewBinding(RecipeDetailSummaryFragment target, View source) {
    this.target = target;

    target.navbarBackground = Utils.findRequiredViewAsType(source, R.id.navbar_background, "field 'navbarBackground'", ImageView.class);
    target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", LinearLayout.class);
    target.recipeTitle = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'recipeTitle'", TextView.class);
    target.ownerAvatar = Utils.findRequiredViewAsType(source, R.id.owner_avatar, "field 'ownerAvatar'", ImageView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.ownerView = Utils.findRequiredViewAsType(source, R.id.owner_view, "field 'ownerView'", LinearLayout.class);
    target.btnScrap = Utils.findRequiredViewAsType(source, R.id.btn_scrap, "field 'btnScrap'", LinearLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
    target.btnAppShare = Utils.findRequiredViewAsType(source, R.id.btn_app_share, "field 'btnAppShare'", LinearLayout.class);
    target.commentPager = Utils.findRequiredViewAsType(source, R.id.comment_pager, "field 'commentPager'", ViewPager.class);
    target.noComment = Utils.findRequiredViewAsType(source, R.id.no_comment, "field 'noComment'", TextView.class);
    // The view must be a screwdriver.ui DotsPageIndicator or a subclass of it, or the cast fails.
    target.commentIndicator = Utils.findRequiredViewAsType(source, R.id.comment_indicator, "field 'commentIndicator'", DotsPageIndicator.class);
    target.otherRecipesOwnerName = Utils.findRequiredViewAsType(source, R.id.other_recipes_owner_name, "field 'otherRecipesOwnerName'", TextView.class);
    target.viewMore = Utils.findRequiredViewAsType(source, R.id.view_more, "field 'viewMore'", TextView.class);
    target.otherRecipes = Utils.findRequiredViewAsType(source, R.id.other_recipes, "field 'otherRecipes'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.recommendStoreHeaderName = Utils.findRequiredViewAsType(source, R.id.recommend_store_header_name, "field 'recommendStoreHeaderName'", TextView.class);
    // The field name and the id name differ here: id recommend_store_list fills
    // recommendProductList. Renaming either side must keep this pairing.
    target.recommendProductList = Utils.findRequiredViewAsType(source, R.id.recommend_store_list, "field 'recommendProductList'", LinearLayout.class);
    target.recommendStoreLayout = Utils.findRequiredViewAsType(source, R.id.recommend_store_layout, "field 'recommendStoreLayout'", LinearLayout.class);
    target.recipeStoreRecyclerView = Utils.findRequiredViewAsType(source, R.id.recipe_store_recyclerview, "field 'recipeStoreRecyclerView'", RecyclerView.class);
    target.recipeName = Utils.findRequiredViewAsType(source, R.id.recipe_name, "field 'recipeName'", TextView.class);
    // Id recipe_copyView fills recipeFolllowView here. RecipeDetailTipFragmnet_ViewBinding binds
    // the same id to a field named recipeCopyView.
    target.recipeFolllowView = Utils.findRequiredViewAsType(source, R.id.recipe_copyView, "field 'recipeFolllowView'", CardView.class);
    // btn_recipe_follow, recipe_copy_recyclerview and empty_recipe_follow are also bound by the
    // tip fragment's binding. Each binding searches only its own source view.
    target.btnRecipeFollow = Utils.findRequiredViewAsType(source, R.id.btn_recipe_follow, "field 'btnRecipeFollow'", RelativeLayout.class);
    target.recipeCopyRecyclerview = Utils.findRequiredViewAsType(source, R.id.recipe_copy_recyclerview, "field 'recipeCopyRecyclerview'", RecyclerView.class);
    target.emptyRecipeFollow = Utils.findRequiredViewAsType(source, R.id.empty_recipe_follow, "field 'emptyRecipeFollow'", RelativeLayout.class);
    target.recipeDetailHeaderIcon = Utils.findRequiredViewAsType(source, R.id.recipe_detail_header_icon, "field 'recipeDetailHeaderIcon'", ImageView.class);
    target.recipeDetailHeaderText = Utils.findRequiredViewAsType(source, R.id.recipe_detail_header_text, "field 'recipeDetailHeaderText'", TextView.class);
    target.btnPlayIcook = Utils.findRequiredViewAsType(source, R.id.btn_play_icook, "field 'btnPlayIcook'", RelativeLayout.class);
    target.copyStoryCount = Utils.findRequiredViewAsType(source, R.id.copy_story_count, "field 'copyStoryCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any work, so a second call
    // finds null and throws "Bindings already cleared."
    RecipeDetailSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order. A field added to one
    // list must be added to the other, or the fragment keeps a reference to that view after
    // unbind.
    target.navbarBackground = null;
    target.btnRecommend = null;
    target.recipeTitle = null;
    target.ownerAvatar = null;
    target.ownerName = null;
    target.ownerView = null;
    target.btnScrap = null;
    target.btnShare = null;
    target.btnAppShare = null;
    target.commentPager = null;
    target.noComment = null;
    target.commentIndicator = null;
    target.otherRecipesOwnerName = null;
    target.viewMore = null;
    target.otherRecipes = null;
    target.contentLayout = null;
    target.recommendStoreHeaderName = null;
    target.recommendProductList = null;
    target.recommendStoreLayout = null;
    target.recipeStoreRecyclerView = null;
    target.recipeName = null;
    target.recipeFolllowView = null;
    target.btnRecipeFollow = null;
    target.recipeCopyRecyclerview = null;
    target.emptyRecipeFollow = null;
    target.recipeDetailHeaderIcon = null;
    target.recipeDetailHeaderText = null;
    target.btnPlayIcook = null;
    target.copyStoryCount = null;
  }
}
