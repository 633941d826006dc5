/*
 * Fills every view field of the recipe item holder from the inflated row: image, description, the
 * three difficulty stars, the difficulty and cooking-time texts, video icon, tag layout, bookmark
 * count and button, and view count. unbind later nulls each of them. The constructor must run
 * against the row layout before bindTo uses these fields, and unbind may succeed only once.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import org.apmem.tools.layouts.FlowLayout;

import screwdriver.ui.AspectRatioImageView;

public final class CardGroupListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CardGroupListAdapter.ItemViewHolder target;

  public CardGroupListAdapter$ItemViewHolder_ViewBinding(CardGroupListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each call throws at holder creation if the row lacks the id or holds a different view class,
    // so a layout change fails early rather than at bind time. The quoted field name appears in
    // that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.home_viewpager_item_image, "field 'imageView'", AspectRatioImageView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.home_viewpager_item_description, "field 'itemDesc'", TextView.class);
    target.difficultyStar1 = Utils.findRequiredViewAsType(source, R.id.difficulty_star_1, "field 'difficultyStar1'", ImageView.class);
    target.difficultyStar2 = Utils.findRequiredViewAsType(source, R.id.difficulty_star_2, "field 'difficultyStar2'", ImageView.class);
    target.difficultyStar3 = Utils.findRequiredViewAsType(source, R.id.difficulty_star_3, "field 'difficultyStar3'", ImageView.class);
    target.difficultyTextView = Utils.findRequiredViewAsType(source, R.id.difficulty_str, "field 'difficultyTextView'", TextView.class);
    target.difficultyCookingTime = Utils.findRequiredViewAsType(source, R.id.difficulty_cooking_time, "field 'difficultyCookingTime'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.home_viewpager_video_icon, "field 'videoIcon'", ImageView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.magazine_item_tags_view, "field 'tagsView'", FlowLayout.class);
    target.scrabCount = Utils.findRequiredViewAsType(source, R.id.main_scrab_count, "field 'scrabCount'", TextView.class);
    target.mainScrabBtn = Utils.findRequiredViewAsType(source, R.id.main_scrab_btn, "field 'mainScrabBtn'", ImageView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CardGroupListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws rather than clearing twice.
    this.target = null;

    // The fields are nulled but the row views themselves are left alone. After this the holder
    // must not be bound again.
    target.imageView = null;
    target.itemDesc = null;
    target.difficultyStar1 = null;
    target.difficultyStar2 = null;
    target.difficultyStar3 = null;
    target.difficultyTextView = null;
    target.difficultyCookingTime = null;
    target.videoIcon = null;
    target.tagsView = null;
    target.scrabCount = null;
    target.mainScrabBtn = null;
    target.viewCount = null;
  }
}
