/*
 * Links StoryRecipeFragment's @BindView fields to views in an inflated layout and clears them
 * again. The constructor looks up each id under source and casts the view to the field's type.
 * findRequiredViewAsType throws if a view is missing or of another type, and the quoted field
 * description appears in the message. unbind nulls every bound field and the stored target, so the
 * fragment keeps no references to old views.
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

public class StoryRecipeFragment_ViewBinding implements Unbinder {
  private StoryRecipeFragment target;

  /**
   * Every lookup is required; a layout without any one of these seven ids fails here, before
   * onCreateView returns.
   */
  public StoryRecipeFragment_ViewBinding(StoryRecipeFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.recipes_loading, "field 'loadingView'", LoadingView.class);
    target.recipeEmptyView = Utils.findRequiredViewAsType(source, R.id.user_recipe_empty_view, "field 'recipeEmptyView'", LinearLayout.class);
    target.scrapEmptyView = Utils.findRequiredViewAsType(source, R.id.user_scrap_empty_view, "field 'scrapEmptyView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recipeEmptyText = Utils.findRequiredViewAsType(source, R.id.recipeEmptyText, "field 'recipeEmptyText'", TextView.class);
    target.scrapEmptyText = Utils.findRequiredViewAsType(source, R.id.scrapEmptyText, "field 'scrapEmptyText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoryRecipeFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is detected even though the local copy
    // is still used below.
    this.target = null;

    target.loadingView = null;
    target.recipeEmptyView = null;
    target.scrapEmptyView = null;
    target.recyclerView = null;
    target.recipeEmptyText = null;
    target.scrapEmptyText = null;
    // refreshLayout becomes null here, which is why the runnable posted in showRefreshing checks
    // it before use.
    target.refreshLayout = null;
  }
}
