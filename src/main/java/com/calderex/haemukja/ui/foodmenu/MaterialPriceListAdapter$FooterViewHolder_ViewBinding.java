/*
 * Wires the footer holder of the price list adapter to its three views. The constructor finds each
 * view by id inside the given root view and assigns it to the holder field of the same role.
 * unbind clears those fields again. If an id is missing or its view has another type, the lookup
 * throws, and the message names the field.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class MaterialPriceListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MaterialPriceListAdapter.FooterViewHolder target;

  public MaterialPriceListAdapter$FooterViewHolder_ViewBinding(
      MaterialPriceListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.totalWeeklyRecipePrice = Utils.findRequiredViewAsType(source, R.id.totalWeeklyRecipePrice, "field 'totalWeeklyRecipePrice'", TextView.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", Button.class);
    target.totalPriceTitle = Utils.findRequiredViewAsType(source, R.id.totalPriceTitle, "field 'totalPriceTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialPriceListAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalWeeklyRecipePrice = null;
    target.orderBtn = null;
    target.totalPriceTitle = null;
  }
}
