/*
 * Assigns the fragment's four view fields from views found by id in the inflated layout, and
 * clears them again on unbind. If a required view is missing or has the wrong type, the
 * constructor throws an error that names the field. unbind works only once: a second call throws
 * IllegalStateException because target is already null.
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

public class SearchRecipeFragment_ViewBinding implements Unbinder {
  private SearchRecipeFragment target;

  public SearchRecipeFragment_ViewBinding(SearchRecipeFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout passed as source; the quoted field name is used only in the
    // error message.
    target.searchRecipeRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_recipe_recyclerview, "field 'searchRecipeRecyclerview'", RecyclerView.class);
    target.searchRecipeRefresh = Utils.findRequiredViewAsType(source, R.id.search_recipe_refresh, "field 'searchRecipeRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyFrame = Utils.findRequiredViewAsType(source, R.id.empty_frame, "field 'emptyFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchRecipeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail instead of silently nulling
    // fields again.
    this.target = null;

    target.searchRecipeRecyclerview = null;
    target.searchRecipeRefresh = null;
    target.emptyView = null;
    target.emptyFrame = null;
  }
}
