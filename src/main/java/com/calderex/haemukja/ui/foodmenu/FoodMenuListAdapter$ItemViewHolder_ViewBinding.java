/*
 * Fills the seven view fields of an ItemViewHolder from one recipe row's view and clears them on
 * unbind. Each id is checked against its widget class, so a row layout missing any id or using
 * another type makes binding throw. Unbinding twice throws as well.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class FoodMenuListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FoodMenuListAdapter.ItemViewHolder target;

  public FoodMenuListAdapter$ItemViewHolder_ViewBinding(FoodMenuListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The id scrab_btn is bound to scrapBtnImage and scrap_btn_count to scrabCount. The header row
    // uses the same scrap_btn_count id, which does not clash because each lookup is scoped to its
    // own row view.
    target.scrapBtnImage = Utils.findRequiredViewAsType(source, R.id.scrab_btn, "field 'scrapBtnImage'", ImageView.class);
    target.scrabCount = Utils.findRequiredViewAsType(source, R.id.scrap_btn_count, "field 'scrabCount'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.coverImage, "field 'coverImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.magazine_item_name, "field 'itemName'", TextView.class);
    target.itemUserName = Utils.findRequiredViewAsType(source, R.id.magazine_item_user_name, "field 'itemUserName'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
  }

  @Override
  public void unbind() {
    FoodMenuListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrapBtnImage = null;
    target.scrabCount = null;
    target.coverImage = null;
    target.itemName = null;
    target.itemUserName = null;
    target.videoIcon = null;
    target.day = null;
  }
}
