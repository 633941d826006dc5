/*
 * Assigns the fragment's list, refresh layout and loading view, all looked up in the fragment's
 * inflated view, and clears them on unbind. If any of the three ids is missing from the layout,
 * the constructor fails. A second unbind throws.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class MagazineFilterFragment_ViewBinding implements Unbinder {
  private MagazineFilterFragment target;

  /**
   * Takes the inflated view explicitly, unlike the activity binding, which falls back to its
   * window's decor view.
   */
  public MagazineFilterFragment_ViewBinding(MagazineFilterFragment target, View source) {
    this.target = target;

    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'mainRecyclerView'", RecyclerView.class);
    target.homeRefreshView = Utils.findRequiredViewAsType(source, R.id.magazine_refresh, "field 'homeRefreshView'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MagazineFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecyclerView = null;
    target.homeRefreshView = null;
    target.loadingView = null;
  }
}
