/*
 * Assigns the ten views of a magazine item row to the item holder's fields, checking each id
 * exists and has the expected widget type. unbind nulls the same ten fields. The cover image view
 * is not among them: ItemViewHolder.bindTo finds it itself on each bind and skips the image when
 * it is absent.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import org.apmem.tools.layouts.FlowLayout;

public class MagazineFilterListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MagazineFilterListAdapter.ItemViewHolder target;

  public MagazineFilterListAdapter$ItemViewHolder_ViewBinding(
      MagazineFilterListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout. So every layout inflated
    // into an ItemViewHolder or its video subclass must contain all ten ids.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.magazine_item_name, "field 'itemName'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.home_viewpager_video_icon, "field 'videoIcon'", ImageView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.magazine_item_tags_view, "field 'tagsView'", FlowLayout.class);
    target.mainThemeLayout = Utils.findRequiredViewAsType(source, R.id.main_theme_layout, "field 'mainThemeLayout'", LinearLayout.class);
    target.scrabCount = Utils.findRequiredViewAsType(source, R.id.main_scrab_count, "field 'scrabCount'", TextView.class);
    target.mainScrabBtn = Utils.findRequiredViewAsType(source, R.id.main_scrab_btn, "field 'mainScrabBtn'", ImageView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.mainThemeTextView = Utils.findRequiredViewAsType(source, R.id.main_theme, "field 'mainThemeTextView'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.magazine_item_title, "field 'itemTitle'", TextView.class);
    target.itemUserName = Utils.findRequiredViewAsType(source, R.id.magazine_item_user_name, "field 'itemUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    MagazineFilterListAdapter.ItemViewHolder target = this.target;
    // Guards against a double unbind. The holder reference is dropped first and the fields
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were assigned.
    target.itemName = null;
    target.videoIcon = null;
    target.tagsView = null;
    target.mainThemeLayout = null;
    target.scrabCount = null;
    target.mainScrabBtn = null;
    target.viewCount = null;
    target.mainThemeTextView = null;
    target.itemTitle = null;
    target.itemUserName = null;
  }
}
