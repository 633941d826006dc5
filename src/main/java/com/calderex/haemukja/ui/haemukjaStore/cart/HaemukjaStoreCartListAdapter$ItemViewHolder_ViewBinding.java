/*
 * Fills a cart group row holder with five views, each found by id in the source view. Four are
 * TextViews for the group's product total, delivery fee, order price and conditional free-delivery
 * note. The fifth is the LinearLayout that receives the per-product rows. Each lookup fails unless
 * the view exists with the expected type. unbind drops the target first and then nulls every
 * field, so the holder no longer refers to the views.
 */
package com.calderex.haemukja.ui.haemukjaStore.cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreCartListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreCartListAdapter.ItemViewHolder target;

  public HaemukjaStoreCartListAdapter$ItemViewHolder_ViewBinding(HaemukjaStoreCartListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.totalProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'totalProductPrice'", TextView.class);
    target.totalProductDeliveryFee = Utils.findRequiredViewAsType(source, R.id.delivery_fee, "field 'totalProductDeliveryFee'", TextView.class);
    target.totalProductOrderPrice = Utils.findRequiredViewAsType(source, R.id.product_order_price, "field 'totalProductOrderPrice'", TextView.class);
    target.conditionalDeliveryWaive = Utils.findRequiredViewAsType(source, R.id.conditional_delivery_waive, "field 'conditionalDeliveryWaive'", TextView.class);
    target.productInfoLayout = Utils.findRequiredViewAsType(source, R.id.product_info_layout, "field 'productInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreCartListAdapter.ItemViewHolder target = this.target;
    // Throws when bindings were already cleared, which makes unbind a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalProductPrice = null;
    target.totalProductDeliveryFee = null;
    target.totalProductOrderPrice = null;
    target.conditionalDeliveryWaive = null;
    target.productInfoLayout = null;
  }
}
