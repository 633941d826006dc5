/*
 * Binds the three child views of a BasefoodItemView to its fields by id, searching within the view
 * itself, and clears them on unbind.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class BasefoodItemView_ViewBinding implements Unbinder {
  private BasefoodItemView target;

  public BasefoodItemView_ViewBinding(BasefoodItemView target) {
    // The view is its own search root, so the lookups find its children.
    this(target, target);
  }

  public BasefoodItemView_ViewBinding(BasefoodItemView target, View source) {
    this.target = target;

    target.ingredientName = Utils.findRequiredViewAsType(source, R.id.ingredient_name, "field 'ingredientName'", TextView.class);
    target.ingredientImageDefault = Utils.findRequiredViewAsType(source, R.id.ingredient_image_default, "field 'ingredientImageDefault'", ImageView.class);
    target.ingredientImageSelected = Utils.findRequiredViewAsType(source, R.id.ingredient_image_selected, "field 'ingredientImageSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasefoodItemView target = this.target;
    // A repeated unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ingredientName = null;
    target.ingredientImageDefault = null;
    target.ingredientImageSelected = null;
  }
}
