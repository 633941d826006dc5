/*
 * Looks up 28 views of the recipe detail layout by ID and assigns them to RecipeDetailActivity
 * fields, searching either the window's decor view or a given root. unbind nulls the same 28
 * fields and detaches the binding, so the activity's view fields are null afterward.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class RecipeDetailActivity_ViewBinding implements Unbinder {
  private RecipeDetailActivity target;

  /**
   * Searches the activity's decor view, so the content view must already be set when this runs;
   * otherwise the required lookups throw.
   */
  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target, View source) {
    this.target = target;

    // Each typed lookup throws if the ID is missing under source or the view is not of the stated
    // class; the quoted field name appears in that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", ImageView.class);
    target.backgroundBlurringView = Utils.findRequiredViewAsType(source, R.id.background_blurring, "field 'backgroundBlurringView'", ImageView.class);
    // navbar, navbarUnderLine, toolBarView, backgroundAlpha and frontArowNext are bound as plain
    // Views, so only their presence is checked, not their type.
    target.navbar = Utils.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.recipeDetailTitle = Utils.findRequiredViewAsType(source, R.id.recipe_detail_title, "field 'recipeDetailTitle'", TextView.class);
    target.navbarUnderLine = Utils.findRequiredView(source, R.id.navbar_under_line, "field 'navbarUnderLine'");
    target.toolBarView = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolBarView'");
    target.recipePager = Utils.findRequiredViewAsType(source, R.id.recipe_pager, "field 'recipePager'", ViewPager.class);
    target.directionButton = Utils.findRequiredViewAsType(source, R.id.direction_button, "field 'directionButton'", LinearLayout.class);
    target.currentDirectionView = Utils.findRequiredViewAsType(source, R.id.current_direction, "field 'currentDirectionView'", TextView.class);
    target.commentButton = Utils.findRequiredViewAsType(source, R.id.comment_button, "field 'commentButton'", LinearLayout.class);
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.comments, "field 'commentsView'", TextView.class);
    target.likeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'likeButton'", LinearLayout.class);
    target.likesView = Utils.findRequiredViewAsType(source, R.id.likes, "field 'likesView'", TextView.class);
    target.shareButtonImg = Utils.findRequiredViewAsType(source, R.id.share_button_img, "field 'shareButtonImg'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButton'", LinearLayout.class);
    target.shareTextView = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareTextView'", TextView.class);
    target.btnPrevArrow = Utils.findRequiredViewAsType(source, R.id.btn_prev_arrow, "field 'btnPrevArrow'", ImageView.class);
    target.btnNextArrow = Utils.findRequiredViewAsType(source, R.id.btn_next_arrow, "field 'btnNextArrow'", ImageView.class);
    target.backgroundAlpha = Utils.findRequiredView(source, R.id.background_alpha, "field 'backgroundAlpha'");
    // frontArowNext is bound to front_arrow_next_layout, the whole arrow layout rather than the
    // arrow image held in btnNextArrow.
    target.frontArowNext = Utils.findRequiredView(source, R.id.front_arrow_next_layout, "field 'frontArowNext'");
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.directionImage = Utils.findRequiredViewAsType(source, R.id.direction_image, "field 'directionImage'", ImageView.class);
    target.tabbarCommentImg = Utils.findRequiredViewAsType(source, R.id.tabbar_comment_img, "field 'tabbarCommentImg'", ImageView.class);
    target.scrapBtnImage = Utils.findRequiredViewAsType(source, R.id.scrap_btn_image, "field 'scrapBtnImage'", ImageView.class);
    target.purchaseButton = Utils.findRequiredViewAsType(source, R.id.purchase_button, "field 'purchaseButton'", LinearLayout.class);
    target.purchaseText = Utils.findRequiredViewAsType(source, R.id.purchase_text, "field 'purchaseText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields can still be
    // cleared while later calls see the binding as spent and throw.
    RecipeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, code in the activity that touches any of these views gets a
    // NullPointerException, so unbind has to come after the last use of the views.
    target.loadingView = null;
    target.backgroundView = null;
    target.backgroundBlurringView = null;
    target.navbar = null;
    target.backButton = null;
    target.recipeDetailTitle = null;
    target.navbarUnderLine = null;
    target.toolBarView = null;
    target.recipePager = null;
    target.directionButton = null;
    target.currentDirectionView = null;
    target.commentButton = null;
    target.commentsView = null;
    target.likeButton = null;
    target.likesView = null;
    target.shareButtonImg = null;
    target.shareButton = null;
    target.shareTextView = null;
    target.btnPrevArrow = null;
    target.btnNextArrow = null;
    target.backgroundAlpha = null;
    target.frontArowNext = null;
    target.viewCount = null;
    target.directionImage = null;
    target.tabbarCommentImg = null;
    target.scrapBtnImage = null;
    target.purchaseButton = null;
    target.purchaseText = null;
  }
}
