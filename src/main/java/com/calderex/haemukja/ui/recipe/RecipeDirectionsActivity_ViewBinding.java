/*
 * Looks up the toolbar and step list by id and stores them in the activity's fields; unbind nulls
 * both and can run only once.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

/**
 * Binds the toolbar and the step list of RecipeDirectionsActivity.
 */
public class RecipeDirectionsActivity_ViewBinding implements Unbinder {
  private RecipeDirectionsActivity target;

  public RecipeDirectionsActivity_ViewBinding(RecipeDirectionsActivity target) {
    // Uses the window's decor view as the root, which holds the content view set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RecipeDirectionsActivity_ViewBinding(RecipeDirectionsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.directionsList = Utils.findRequiredViewAsType(source, R.id.directions_list, "field 'directionsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipeDirectionsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.directionsList = null;
  }
}
