/*
 * Binds ScrapRecipeFragment's five view fields to views found by id in an inflated layout, and
 * clears them again on unbind. The constructor looks up each view and casts it to the field's
 * type. unbind nulls the fields and drops the target, so it may run only once per binding.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class ScrapRecipeFragment_ViewBinding implements Unbinder {
  private ScrapRecipeFragment target;

  public ScrapRecipeFragment_ViewBinding(ScrapRecipeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so the layout must contain all five views.
    target.scrapEmptyText = Utils.findRequiredViewAsType(source, R.id.scrapEmptyText, "field 'scrapEmptyText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recipesLoading = Utils.findRequiredViewAsType(source, R.id.recipes_loading, "field 'recipesLoading'", LoadingView.class);
    target.userScrapEmptyView = Utils.findRequiredViewAsType(source, R.id.user_scrap_empty_view, "field 'userScrapEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScrapRecipeFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrapEmptyText = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.recipesLoading = null;
    target.userScrapEmptyView = null;
  }
}
