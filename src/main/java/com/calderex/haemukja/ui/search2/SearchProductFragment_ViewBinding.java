/*
 * ButterKnife binding that finds four views by id inside the given source view, stores them in the
 * fragment's fields, and clears those fields again on unbind. The constructor needs an inflated
 * layout that holds every id, because findRequiredViewAsType throws when a view is missing or has
 * the wrong type.
 */
package com.calderex.haemukja.ui.search2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

/**
 * Binds the list, refresh layout and empty message of SearchProductFragment.
 */
public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    target.searchProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_product_recyclerview, "field 'searchProductRecyclerview'", RecyclerView.class);
    target.searchProductRefresh = Utils.findRequiredViewAsType(source, R.id.search_product_refresh, "field 'searchProductRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyFrame = Utils.findRequiredViewAsType(source, R.id.empty_frame, "field 'emptyFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once. Target is nulled before the fields so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchProductRecyclerview = null;
    target.searchProductRefresh = null;
    target.emptyView = null;
    target.emptyFrame = null;
  }
}
