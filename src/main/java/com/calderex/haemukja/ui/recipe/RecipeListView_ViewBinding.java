/*
 * Connects a RecipeListView's seven view fields to child views found by id, and clears them again
 * on unbind. The one-argument constructor passes the target itself as the search root, so its
 * children must already be inflated when it runs. Each lookup throws if the id is absent or the
 * found view has another type. A binding can be unbound once, because unbind empties target before
 * it clears the fields.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class RecipeListView_ViewBinding implements Unbinder {
  private RecipeListView target;

  public RecipeListView_ViewBinding(RecipeListView target) {
    this(target, target);
  }

  public RecipeListView_ViewBinding(RecipeListView target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.recipes_loading, "field 'loadingView'", LoadingView.class);
    target.recipeEmptyView = Utils.findRequiredViewAsType(source, R.id.user_recipe_empty_view, "field 'recipeEmptyView'", LinearLayout.class);
    target.scrapEmptyView = Utils.findRequiredViewAsType(source, R.id.user_scrap_empty_view, "field 'scrapEmptyView'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recipeEmptyText = Utils.findRequiredViewAsType(source, R.id.recipeEmptyText, "field 'recipeEmptyText'", TextView.class);
    target.scrapEmptyText = Utils.findRequiredViewAsType(source, R.id.scrapEmptyText, "field 'scrapEmptyText'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecipeListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of nulling
    // the fields again.
    this.target = null;

    target.loadingView = null;
    target.recipeEmptyView = null;
    target.scrapEmptyView = null;
    target.recyclerView = null;
    target.recipeEmptyText = null;
    target.scrapEmptyText = null;
    target.refreshLayout = null;
  }
}
