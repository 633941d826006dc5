/*
 * Connects the activity's list, refresh layout and toolbar fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so setContentView
 * must have run first or the required lookups throw; onCreate keeps that order.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class RecipeMakeAllStoryActivity_ViewBinding implements Unbinder {
  private RecipeMakeAllStoryActivity target;

  public RecipeMakeAllStoryActivity_ViewBinding(RecipeMakeAllStoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecipeMakeAllStoryActivity_ViewBinding(RecipeMakeAllStoryActivity target, View source) {
    this.target = target;

    target.recipeLinkedList = Utils.findRequiredViewAsType(source, R.id.recipe_linked_list, "field 'recipeLinkedList'", RecyclerView.class);
    target.recipeLinkedRefresh = Utils.findRequiredViewAsType(source, R.id.recipe_linked_list_refresh, "field 'recipeLinkedRefresh'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RecipeMakeAllStoryActivity target = this.target;
    // A second unbind throws here because the first one emptied target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipeLinkedList = null;
    target.recipeLinkedRefresh = null;
    target.toolbar = null;
  }
}
