/*
 * Fills a card tile holder's nested RecyclerView, title and more-button fields from the row view,
 * and clears them on unbind so the holder stops referencing those views.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class MagazineFilterListAdapter$CardTileViewHolder_ViewBinding implements Unbinder {
  private MagazineFilterListAdapter.CardTileViewHolder target;

  public MagazineFilterListAdapter$CardTileViewHolder_ViewBinding(
      MagazineFilterListAdapter.CardTileViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the declared type, so a layout that uses another widget class for one
    // of these ids fails here rather than later during binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    target.btnCardMore = Utils.findRequiredViewAsType(source, R.id.btn_cardmore, "field 'btnCardMore'", TextView.class);
  }

  @Override
  public void unbind() {
    MagazineFilterListAdapter.CardTileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call finds target already null and throws.
    this.target = null;

    target.recyclerView = null;
    target.cardTitle = null;
    target.btnCardMore = null;
  }
}
