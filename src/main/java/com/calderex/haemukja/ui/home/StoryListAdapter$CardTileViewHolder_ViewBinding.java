/*
 * Binds the recipe tile row's title, horizontal list and more button from a row view onto the
 * holder, and in unbind drops all three references so the holder no longer keeps the row's views.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class StoryListAdapter$CardTileViewHolder_ViewBinding implements Unbinder {
  private StoryListAdapter.CardTileViewHolder target;

  @UiThread
  public StoryListAdapter$CardTileViewHolder_ViewBinding(StoryListAdapter.CardTileViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from the
    // layout or the view there is not of the given class.
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.btnCardMore = Utils.findRequiredViewAsType(source, R.id.btn_cardmore, "field 'btnCardMore'", TextView.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.CardTileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardTitle = null;
    target.recyclerView = null;
    target.btnCardMore = null;
  }
}
