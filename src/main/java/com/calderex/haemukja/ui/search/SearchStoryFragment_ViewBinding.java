/*
 * Butter Knife binding for SearchStoryFragment. The constructor finds four views under the given
 * root and stores them in the fragment's fields. unbind sets those fields back to null and forgets
 * the fragment, so the fragment stops holding the old view tree. Binding has to happen before the
 * fields are used.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

/**
 * Binds the list, refresh layout and empty message of SearchStoryFragment.
 */
public class SearchStoryFragment_ViewBinding implements Unbinder {
  private SearchStoryFragment target;

  public SearchStoryFragment_ViewBinding(SearchStoryFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and names the
    // quoted field in that error.
    target.searchStoryRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_story_recyclerview, "field 'searchStoryRecyclerview'", RecyclerView.class);
    target.searchStoryRefresh = Utils.findRequiredViewAsType(source, R.id.search_story_refresh, "field 'searchStoryRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyFrame = Utils.findRequiredViewAsType(source, R.id.empty_frame, "field 'emptyFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchStoryFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchStoryRecyclerview = null;
    target.searchStoryRefresh = null;
    target.emptyView = null;
    target.emptyFrame = null;
  }
}
