/*
 * Fills the ten view fields of an ItemViewHolder from one inflated recipe row and releases all of
 * them in unbind. The holder's bindTo writes to every one of these fields without null checks, and
 * the required lookups ensure each is set once the constructor returns.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import org.apmem.tools.layouts.FlowLayout;

public class MagazineListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MagazineListAdapter.ItemViewHolder target;

  public MagazineListAdapter$ItemViewHolder_ViewBinding(MagazineListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.magazine_item_name, "field 'itemName'", TextView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.home_viewpager_video_icon, "field 'videoIcon'", ImageView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.magazine_item_tags_view, "field 'tagsView'", FlowLayout.class);
    target.mainThemeLayout = Utils.findRequiredViewAsType(source, R.id.main_theme_layout, "field 'mainThemeLayout'", LinearLayout.class);
    target.scrabCount = Utils.findRequiredViewAsType(source, R.id.main_scrab_count, "field 'scrabCount'", TextView.class);
    target.mainScrabBtn = Utils.findRequiredViewAsType(source, R.id.main_scrab_btn, "field 'mainScrabBtn'", ImageView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    // main_theme is the same id the sticky header holder binds. Here it is looked up inside this
    // recipe row's own view tree, so the two lookups do not interfere.
    target.mainThemeTextView = Utils.findRequiredViewAsType(source, R.id.main_theme, "field 'mainThemeTextView'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.magazine_item_title, "field 'itemTitle'", TextView.class);
    target.itemUserName = Utils.findRequiredViewAsType(source, R.id.magazine_item_user_name, "field 'itemUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    MagazineListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were assigned. The order carries no meaning; what
    // matters is that each of the ten fields set in the constructor is nulled here.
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
