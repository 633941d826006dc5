/*
 * Looks up the footer's add-delivery TextView by id in the inflated row and stores it in the
 * holder's btnAddDelivery field; unbind sets that field back to null.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreUserDeliveriesAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreUserDeliveriesAdapter.FooterViewHolder target;

  public HaemukjaStoreUserDeliveriesAdapter$FooterViewHolder_ViewBinding(
      HaemukjaStoreUserDeliveriesAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.btnAddDelivery = Utils.findRequiredViewAsType(source, R.id.textView_add_delivery, "field 'btnAddDelivery'", TextView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreUserDeliveriesAdapter.FooterViewHolder target = this.target;
    // Clearing target first makes unbind single-use: a second call finds null and throws instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddDelivery = null;
  }
}
