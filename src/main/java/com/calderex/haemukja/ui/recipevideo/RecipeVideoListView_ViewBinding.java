/*
 * Binds and clears the recycler field of a RecipeVideoListView. The lookup fails at bind time if
 * the layout lacks a RecyclerView with that id, and a second unbind throws.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class RecipeVideoListView_ViewBinding implements Unbinder {
  private RecipeVideoListView target;

  public RecipeVideoListView_ViewBinding(RecipeVideoListView target) {
    this(target, target);
  }

  public RecipeVideoListView_ViewBinding(RecipeVideoListView target, View source) {
    this.target = target;

    // This runs after the inner layout has been inflated into the view, so the recycler is found
    // among its children.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipeVideoListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
