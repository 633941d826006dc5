/*
 * Wires a CardTileViewHolder to its row view by assigning the horizontal card list, the group
 * title and the "more" text button from their ids, and clears those three fields again in unbind.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class MagazineListAdapter$CardTileViewHolder_ViewBinding implements Unbinder {
  private MagazineListAdapter.CardTileViewHolder target;

  public MagazineListAdapter$CardTileViewHolder_ViewBinding(
      final MagazineListAdapter.CardTileViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    target.btnCardMore = Utils.findRequiredViewAsType(source, R.id.btn_cardmore, "field 'btnCardMore'", TextView.class);
  }

  @Override
  public void unbind() {
    MagazineListAdapter.CardTileViewHolder target = this.target;
    // unbind may run only once per binding: the first call clears target and nulls the fields, and
    // a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardTitle = null;
    target.btnCardMore = null;
  }
}
