/*
 * Looks up the magazine header's title, subtitle and more button in the row view and assigns them
 * to the header holder. unbind nulls all three and refuses to run twice.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class MagazineFilterListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MagazineFilterListAdapter.HeaderViewHolder target;

  public MagazineFilterListAdapter$HeaderViewHolder_ViewBinding(
      MagazineFilterListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.magazine_listview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.magazine_listview_header_subtitle, "field 'subTitleTextView'", TextView.class);
    // btn_more must be an ImageView in the header layout. The quoted field text appears in the
    // error if the view is missing or has the wrong type.
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MagazineFilterListAdapter.HeaderViewHolder target = this.target;
    // target is cleared before the fields are, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.btnMore = null;
  }
}
