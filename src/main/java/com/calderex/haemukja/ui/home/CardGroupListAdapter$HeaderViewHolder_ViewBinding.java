/*
 * Finds the header row's title, subtitle and more button in the row view and assigns them to the
 * holder's fields. unbind clears those fields so the holder stops referencing the views. A second
 * unbind throws.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class CardGroupListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CardGroupListAdapter.HeaderViewHolder target;

  public CardGroupListAdapter$HeaderViewHolder_ViewBinding(
      CardGroupListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not of the
    // given class. The quoted field name goes into that error message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.magazine_listview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.magazine_listview_header_subtitle, "field 'subTitleTextView'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardGroupListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.btnMore = null;
  }
}
