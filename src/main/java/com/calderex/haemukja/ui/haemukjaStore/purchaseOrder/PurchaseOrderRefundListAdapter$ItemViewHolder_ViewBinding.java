/*
 * Fills the eleven view fields of a refund list row holder from the row layout and clears them
 * again on unbind. Each lookup is required, so a missing id throws when the row is bound. Nine
 * fields are also cast to their declared widget class, while the two option buttons are taken as
 * plain views. After unbind the holder's fields are null and the binding cannot be reused.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class PurchaseOrderRefundListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Row holder being bound; it is cleared first in unbind so that repeat calls are refused.
   */
  private PurchaseOrderRefundListAdapter.ItemViewHolder target;

  public PurchaseOrderRefundListAdapter$ItemViewHolder_ViewBinding(
      PurchaseOrderRefundListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.icnReply = Utils.findRequiredViewAsType(source, R.id.icn_reply, "field 'icnReply'", ImageView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.selectProductImg = Utils.findRequiredViewAsType(source, R.id.select_product_img, "field 'selectProductImg'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productOptionList = Utils.findRequiredViewAsType(source, R.id.product_option_list, "field 'productOptionList'", TextView.class);
    target.productDiscountPrice = Utils.findRequiredViewAsType(source, R.id.product_total_discount_price, "field 'productDiscountPrice'", TextView.class);
    target.deliveryStatus = Utils.findRequiredViewAsType(source, R.id.product_delivery_status, "field 'deliveryStatus'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The minus and plus buttons need only click handling, so no cast is done and any view type
    // under these ids is accepted.
    target.btnOptionMinus = Utils.findRequiredView(source, R.id.btn_option_minus, "field 'btnOptionMinus'");
    target.btnOptionPlus = Utils.findRequiredView(source, R.id.btn_option_plus, "field 'btnOptionPlus'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderRefundListAdapter.ItemViewHolder target = this.target;
    // Throws on a second unbind, so each binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icnReply = null;
    target.productImg = null;
    target.selectProductImg = null;
    target.productName = null;
    target.productOptionList = null;
    target.productDiscountPrice = null;
    target.deliveryStatus = null;
    target.count = null;
    target.btnOptionMinus = null;
    target.btnOptionPlus = null;
    target.checkBox = null;
  }
}
