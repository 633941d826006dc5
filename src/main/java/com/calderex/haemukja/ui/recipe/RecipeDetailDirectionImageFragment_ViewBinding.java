/*
 * Binds the fragment's image, loading and description fields to views found by id in an inflated
 * layout, and nulls them again on unbind.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class RecipeDetailDirectionImageFragment_ViewBinding implements Unbinder {
  private RecipeDetailDirectionImageFragment target;

  /**
   * A missing id or a view of another type fails here with an error naming the field, before the
   * fragment can use a null view.
   */
  @UiThread
  public RecipeDetailDirectionImageFragment_ViewBinding(RecipeDetailDirectionImageFragment target, View source) {
    this.target = target;

    target.directionImage = Utils.findRequiredViewAsType(source, R.id.direction_image, "field 'directionImage'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingView.class);
    target.directionDescription = Utils.findRequiredViewAsType(source, R.id.direction_description, "field 'directionDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDetailDirectionImageFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice;
    // afterwards the fragment keeps no reference to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.directionImage = null;
    target.loading = null;
    target.directionDescription = null;
  }
}
