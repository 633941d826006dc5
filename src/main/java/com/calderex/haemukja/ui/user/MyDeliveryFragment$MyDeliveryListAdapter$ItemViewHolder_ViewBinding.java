/*
 * Connects the views of the one row in the delivery dashboard to the fields of
 * MyDeliveryFragment's ItemViewHolder, and later lets them go. The constructor looks up each view
 * by id inside the row's root view and stores it on the holder, and unbind clears the same 21
 * fields. ButterKnife.bind in the ItemViewHolder constructor is what creates this binding. Each id
 * must exist in the inflated row layout, and each field must exist on ItemViewHolder.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class MyDeliveryFragment$MyDeliveryListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MyDeliveryFragment.MyDeliveryListAdapter.ItemViewHolder target;

  public MyDeliveryFragment$MyDeliveryListAdapter$ItemViewHolder_ViewBinding(
      MyDeliveryFragment.MyDeliveryListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class; the quoted field name goes into the error message, so the failing binding can
    // be told apart.
    target.operationTime = Utils.findRequiredViewAsType(source, R.id.operation_time, "field 'operationTime'", TextView.class);
    target.closed = Utils.findRequiredViewAsType(source, R.id.closed, "field 'closed'", TextView.class);
    target.imageViewCall = Utils.findRequiredViewAsType(source, R.id.imageView_call, "field 'imageViewCall'", ImageView.class);
    target.textViewCall = Utils.findRequiredViewAsType(source, R.id.textView_call, "field 'textViewCall'", TextView.class);
    target.btnOrdersMore = Utils.findRequiredViewAsType(source, R.id.btn_orders_more, "field 'btnOrdersMore'", ImageView.class);
    target.orderRequestCount = Utils.findRequiredViewAsType(source, R.id.order_request_count, "field 'orderRequestCount'", TextView.class);
    target.orderRequestCountText = Utils.findRequiredViewAsType(source, R.id.order_request_count_text, "field 'orderRequestCountText'", TextView.class);
    target.orderCompleteCount = Utils.findRequiredViewAsType(source, R.id.order_complete_count, "field 'orderCompleteCount'", TextView.class);
    target.orderCompleteCountText = Utils.findRequiredViewAsType(source, R.id.order_complete_count_text, "field 'orderCompleteCountText'", TextView.class);
    target.idleCount = Utils.findRequiredViewAsType(source, R.id.idle_count, "field 'idleCount'", TextView.class);
    target.idleCountText = Utils.findRequiredViewAsType(source, R.id.idle_count_text, "field 'idleCountText'", TextView.class);
    target.shippingCount = Utils.findRequiredViewAsType(source, R.id.shipping_count, "field 'shippingCount'", TextView.class);
    target.shippingCountText = Utils.findRequiredViewAsType(source, R.id.shipping_count_text, "field 'shippingCountText'", TextView.class);
    target.shippedCount = Utils.findRequiredViewAsType(source, R.id.shipped_count, "field 'shippedCount'", TextView.class);
    target.shippedCountText = Utils.findRequiredViewAsType(source, R.id.shipped_count_text, "field 'shippedCountText'", TextView.class);
    // These four fields are plain View, so no class check applies; the view only has to be
    // present.
    target.topToolbar = Utils.findRequiredView(source, R.id.toolbar_view, "field 'topToolbar'");
    target.btnCart = Utils.findRequiredView(source, R.id.btn_cart, "field 'btnCart'");
    target.textViewMyCouponCount = Utils.findRequiredViewAsType(source, R.id.textView_my_coupon_count, "field 'textViewMyCouponCount'", TextView.class);
    target.btnCouponList = Utils.findRequiredView(source, R.id.btn_coupon_list, "field 'btnCouponList'");
    target.textViewMyPointCount = Utils.findRequiredViewAsType(source, R.id.textView_my_point_count, "field 'textViewMyPointCount'", TextView.class);
    target.btnUserPoint = Utils.findRequiredView(source, R.id.btn_user_point, "field 'btnUserPoint'");
  }

  @Override
  public void unbind() {
    MyDeliveryFragment.MyDeliveryListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every field releases the views from the holder; code that reads these fields after
    // unbind gets null.
    target.operationTime = null;
    target.closed = null;
    target.imageViewCall = null;
    target.textViewCall = null;
    target.btnOrdersMore = null;
    target.orderRequestCount = null;
    target.orderRequestCountText = null;
    target.orderCompleteCount = null;
    target.orderCompleteCountText = null;
    target.idleCount = null;
    target.idleCountText = null;
    target.shippingCount = null;
    target.shippingCountText = null;
    target.shippedCount = null;
    target.shippedCountText = null;
    target.topToolbar = null;
    target.btnCart = null;
    target.textViewMyCouponCount = null;
    target.btnCouponList = null;
    target.textViewMyPointCount = null;
    target.btnUserPoint = null;
  }
}
