/*
 * Fills the user-card row holder's container field from a row view by id and sets it back to null
 * in unbind, after which this binding cannot be used again.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class StoryListAdapter$CardListViewHolder_ViewBinding implements Unbinder {
  private StoryListAdapter.CardListViewHolder target;

  @UiThread
  public StoryListAdapter$CardListViewHolder_ViewBinding(StoryListAdapter.CardListViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.CardListViewHolder target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
