/*
 * Connects a totals-row holder to its layout. The constructor finds the item-total, delivery-fee
 * and payment TextViews by id in the source view and stores them in the holder's fields, failing
 * if any view is absent or of another type. unbind nulls those fields again.
 */
package com.calderex.haemukja.ui.haemukjaStore.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreCartListAdapter$BuyTotalViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreCartListAdapter.BuyTotalViewHolder target;

  public HaemukjaStoreCartListAdapter$BuyTotalViewHolder_ViewBinding(
      HaemukjaStoreCartListAdapter.BuyTotalViewHolder target, View source) {
    this.target = target;

    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPriceText'", TextView.class);
    target.totalDeliveryFeeText = Utils.findRequiredViewAsType(source, R.id.total_delivery_fee, "field 'totalDeliveryFeeText'", TextView.class);
    target.totalBuyPriceText = Utils.findRequiredViewAsType(source, R.id.text_payment_price, "field 'totalBuyPriceText'", TextView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreCartListAdapter.BuyTotalViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPriceText = null;
    target.totalDeliveryFeeText = null;
    target.totalBuyPriceText = null;
  }
}
