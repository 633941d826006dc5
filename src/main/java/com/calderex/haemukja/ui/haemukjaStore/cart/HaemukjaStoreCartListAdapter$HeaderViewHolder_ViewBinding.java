/*
 * Binds the header row's select-all CheckBox from the source view into its holder, and unbind
 * clears that field again; unbind works only once, since it nulls its own target and throws if
 * called after that.
 */
package com.calderex.haemukja.ui.haemukjaStore.cart;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreCartListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreCartListAdapter.HeaderViewHolder target;

  public HaemukjaStoreCartListAdapter$HeaderViewHolder_ViewBinding(HaemukjaStoreCartListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.productCheckBox = Utils.findRequiredViewAsType(source, R.id.product_checkbox, "field 'productCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreCartListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productCheckBox = null;
  }
}
