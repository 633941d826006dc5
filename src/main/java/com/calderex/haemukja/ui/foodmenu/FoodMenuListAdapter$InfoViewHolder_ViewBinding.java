/*
 * Fills one InfoViewHolder's fourteen view fields from the header row's view and clears them again
 * on unbind. Each lookup is checked against the expected widget class, so the row layout must
 * carry every id below with a matching type or binding throws. After unbind the holder keeps no
 * references to its views, and the binding itself drops the holder.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class FoodMenuListAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  private FoodMenuListAdapter.InfoViewHolder target;

  /**
   * The row's root view is passed in as source and ids are searched only inside it, so each
   * recycled row binds to its own children.
   */
  public FoodMenuListAdapter$InfoViewHolder_ViewBinding(FoodMenuListAdapter.InfoViewHolder target,
      View source) {
    this.target = target;

    // Field names follow the holder and ids follow the layout, and they differ in places
    // (main_scrab_btn to mainScrapBtn, scrap_btn_count to scrpBtnTextCount). Renaming either side
    // means changing this mapping.
    target.mainScrapBtn = Utils.findRequiredViewAsType(source, R.id.main_scrab_btn, "field 'mainScrapBtn'", LinearLayout.class);
    target.scrapBtnImage = Utils.findRequiredViewAsType(source, R.id.scrap_btn_image, "field 'scrapBtnImage'", ImageView.class);
    target.scrpBtnTextCount = Utils.findRequiredViewAsType(source, R.id.scrap_btn_count, "field 'scrpBtnTextCount'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.contentText, "field 'contentText'", TextView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.commentBtn, "field 'commentBtn'", LinearLayout.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.commentCount, "field 'commentCount'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.shareBtn, "field 'shareBtn'", LinearLayout.class);
    target.imagePager = Utils.findRequiredViewAsType(source, R.id.imagePager, "field 'imagePager'", ViewPager.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.labelText, "field 'labelText'", TextView.class);
    target.imagerPagerLayout = Utils.findRequiredViewAsType(source, R.id.imagerPagerLayout, "field 'imagerPagerLayout'", RelativeLayout.class);
    target.leftArrow = Utils.findRequiredViewAsType(source, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoodMenuListAdapter.InfoViewHolder target = this.target;
    // Calling unbind twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainScrapBtn = null;
    target.scrapBtnImage = null;
    target.scrpBtnTextCount = null;
    target.viewCount = null;
    target.contentText = null;
    target.commentBtn = null;
    target.commentCount = null;
    target.shareBtn = null;
    target.imagePager = null;
    target.infoLayout = null;
    target.labelText = null;
    target.imagerPagerLayout = null;
    target.leftArrow = null;
    target.rightArrow = null;
  }
}
