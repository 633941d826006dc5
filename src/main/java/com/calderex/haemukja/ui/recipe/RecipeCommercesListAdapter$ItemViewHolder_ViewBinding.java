/*
 * Finds the four product views of a commerce list row by ID and assigns them to an
 * ItemViewHolder's fields; unbind later nulls those same fields. findRequiredViewAsType throws if
 * an ID is absent from the row or the view has another type.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class RecipeCommercesListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private RecipeCommercesListAdapter.ItemViewHolder target;

  public RecipeCommercesListAdapter$ItemViewHolder_ViewBinding(
      RecipeCommercesListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.discountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discountPrice'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeCommercesListAdapter.ItemViewHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.price = null;
    target.discountPrice = null;
    target.productName = null;
  }
}
