/*
 * Assigns a HeaderViewHolder's title, subtitle and more-button image from the inflated section
 * header. unbind drops those references so the holder no longer holds the views.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class MagazineListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MagazineListAdapter.HeaderViewHolder target;

  public MagazineListAdapter$HeaderViewHolder_ViewBinding(
      MagazineListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only in the exception message when a view with this id
    // is absent or has another type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.magazine_listview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.magazine_listview_header_subtitle, "field 'subTitleTextView'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    MagazineListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.btnMore = null;
  }
}
