/*
 * Finds the toolbar, empty-state text, recipe grid and refresh layout of a UserRecipeActivity by
 * id and assigns them to its fields; unbind sets them back to null.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class UserRecipeActivity_ViewBinding implements Unbinder {
  private UserRecipeActivity target;

  public UserRecipeActivity_ViewBinding(UserRecipeActivity target) {
    // With only the activity given, the lookups search its window's decor view, which holds the
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public UserRecipeActivity_ViewBinding(UserRecipeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recipeEmptyText = Utils.findRequiredViewAsType(source, R.id.recipeEmptyText, "field 'recipeEmptyText'", TextView.class);
    target.recipeRecyclerview = Utils.findRequiredViewAsType(source, R.id.recipeRecyclerview, "field 'recipeRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserRecipeActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recipeEmptyText = null;
    target.recipeRecyclerview = null;
    target.refreshLayout = null;
  }
}
