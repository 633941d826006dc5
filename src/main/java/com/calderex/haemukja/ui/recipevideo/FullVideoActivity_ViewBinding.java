/*
 * Connects FullVideoActivity's recipeVideoview field to the R.id.recipe_videoview view, and nulls
 * it on unbind. It fails at construction if the id is missing or is not a RecipeVideoViewWidget.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class FullVideoActivity_ViewBinding implements Unbinder {
  private FullVideoActivity target;

  public FullVideoActivity_ViewBinding(FullVideoActivity target) {
    // Uses the window's decor view, so the lookup covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public FullVideoActivity_ViewBinding(FullVideoActivity target, View source) {
    this.target = target;

    target.recipeVideoview = Utils.findRequiredViewAsType(source, R.id.recipe_videoview, "field 'recipeVideoview'", RecipeVideoViewWidget.class);
  }

  @Override
  public void unbind() {
    FullVideoActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipeVideoview = null;
  }
}
