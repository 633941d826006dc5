/*
 * Ties the twenty view fields of RecipeVideoActivity to views in its layout by id, covering the
 * collapsing app bar, the video widget, the recipe info and count texts, the loading view and the
 * purchase controls. Each lookup checks that the id exists and that the view has the expected
 * class before assigning it. unbind reverses every assignment and detaches this binding from the
 * activity, after which it cannot be used again.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class RecipeVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to tell whether it has
   * already run.
   */
  private RecipeVideoActivity target;

  @UiThread
  public RecipeVideoActivity_ViewBinding(RecipeVideoActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeVideoActivity_ViewBinding(RecipeVideoActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException naming the field when the id is
    // absent or the view is of another class, so a layout change surfaces here rather than as a
    // later null.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.recipeVideoContentView = Utils.findRequiredViewAsType(source, R.id.recipe_video_content_view, "field 'recipeVideoContentView'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The video player is typed as RecipeVideoViewWidget, so the layout must declare that class,
    // or a subclass of it, at this id.
    target.recipeVideoview = Utils.findRequiredViewAsType(source, R.id.recipe_videoview, "field 'recipeVideoview'", RecipeVideoViewWidget.class);
    target.recipeVideoInfo = Utils.findRequiredViewAsType(source, R.id.recipe_video_info, "field 'recipeVideoInfo'", LinearLayout.class);
    target.levelRating = Utils.findRequiredViewAsType(source, R.id.levelRating, "field 'levelRating'", RatingBar.class);
    target.levelText = Utils.findRequiredViewAsType(source, R.id.levelText, "field 'levelText'", TextView.class);
    target.cookingTime = Utils.findRequiredViewAsType(source, R.id.cookingTime, "field 'cookingTime'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.likes = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likes'", TextView.class);
    target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.recipeTitle = Utils.findRequiredViewAsType(source, R.id.recipe_title, "field 'recipeTitle'", TextView.class);
    target.recipeDate = Utils.findRequiredViewAsType(source, R.id.recipe_date, "field 'recipeDate'", TextView.class);
    target.recipeName = Utils.findRequiredViewAsType(source, R.id.recipe_name, "field 'recipeName'", TextView.class);
    target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.btnPlayIcook = Utils.findRequiredViewAsType(source, R.id.btn_play_icook, "field 'btnPlayIcook'", RelativeLayout.class);
    target.materialPurchaseText = Utils.findRequiredViewAsType(source, R.id.material_purchase_text, "field 'materialPurchaseText'", TextView.class);
    target.purchaseButton = Utils.findRequiredViewAsType(source, R.id.purchase_button, "field 'purchaseButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second call fails at the check above instead of nulling
    // them again.
    this.target = null;

    target.collapsingToolbar = null;
    target.recipeVideoContentView = null;
    target.appBarLayout = null;
    target.recipeVideoview = null;
    target.recipeVideoInfo = null;
    target.levelRating = null;
    target.levelText = null;
    target.cookingTime = null;
    target.timeText = null;
    target.likes = null;
    target.comments = null;
    target.share = null;
    target.recipeTitle = null;
    target.recipeDate = null;
    target.recipeName = null;
    target.ownerName = null;
    target.loading = null;
    target.btnPlayIcook = null;
    target.materialPurchaseText = null;
    target.purchaseButton = null;
  }
}
