/*
 * Binds the order detail screen's views onto fields of its activity and clears them again. Every
 * field is looked up by id under a root view. Most are checked against a view type, while
 * viewTooltip and cancelReasonView are taken as plain views. A view missing from the layout fails
 * at bind time with the field's name in the message. unbind nulls the same fields in the same
 * order and may run only once.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class PurchaseOrderListDetailActivity_ViewBinding implements Unbinder {
  private PurchaseOrderListDetailActivity target;

  /**
   * UiThread marks both constructors for the main thread, where views may be read.
   */
  @UiThread
  public PurchaseOrderListDetailActivity_ViewBinding(PurchaseOrderListDetailActivity target) {
    // With no root given, the window's decor view is used; it holds the content view once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseOrderListDetailActivity_ViewBinding(PurchaseOrderListDetailActivity target,
      View source) {
    this.target = target;

    // The product list container comes first, followed by two ToggleButtons. The toggle type is
    // checked, so a plain button under these ids would fail to bind.
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", LinearLayout.class);
    target.btnDrop = Utils.findRequiredViewAsType(source, R.id.btn_drop, "field 'btnDrop'", ToggleButton.class);
    target.btnApplyBenefitLayoutDrop = Utils.findRequiredViewAsType(source, R.id.btn_apply_benefit_layout_drop, "field 'btnApplyBenefitLayoutDrop'", ToggleButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.textPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_payment_price, "field 'textPaymentPrice'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    // Unlike the other order screens, this layout's loading view has the id loadingView rather
    // than loading_view; the field name is the same.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    // Order id, paid-at time, and the price and point values that follow are each bound as a
    // TextView.
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
    target.textPaidAt = Utils.findRequiredViewAsType(source, R.id.text_paid_at, "field 'textPaidAt'", TextView.class);
    target.textProductsPrice = Utils.findRequiredViewAsType(source, R.id.text_products_price, "field 'textProductsPrice'", TextView.class);
    target.textDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'textDeliveryFee'", TextView.class);
    target.textAccumulatePoints = Utils.findRequiredViewAsType(source, R.id.text_accumulate_points, "field 'textAccumulatePoints'", TextView.class);
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.textProductsBenefitPrice = Utils.findRequiredViewAsType(source, R.id.text_products_benefit_price, "field 'textProductsBenefitPrice'", TextView.class);
    target.textProductsPointPrice = Utils.findRequiredViewAsType(source, R.id.text_products_point_price, "field 'textProductsPointPrice'", TextView.class);
    target.textTotalApplyBenefitPrice = Utils.findRequiredViewAsType(source, R.id.text_total_apply_benefit_price, "field 'textTotalApplyBenefitPrice'", TextView.class);
    // The price rows have their title TextViews bound separately from the value TextViews above,
    // next to the two ConstraintLayout groups.
    target.totalPriceOrderLayout = Utils.findRequiredViewAsType(source, R.id.total_price_order_layout, "field 'totalPriceOrderLayout'", ConstraintLayout.class);
    target.textProductsPriceTitle = Utils.findRequiredViewAsType(source, R.id.text_products_price_title, "field 'textProductsPriceTitle'", TextView.class);
    target.textDeliveryFeeTitle = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee_title, "field 'textDeliveryFeeTitle'", TextView.class);
    target.textProductsBenefitPriceTitle = Utils.findRequiredViewAsType(source, R.id.text_products_benefit_price_title, "field 'textProductsBenefitPriceTitle'", TextView.class);
    target.textProductsPointPriceTitle = Utils.findRequiredViewAsType(source, R.id.text_products_point_price_title, "field 'textProductsPointPriceTitle'", TextView.class);
    target.totalApplyBenefitLayout = Utils.findRequiredViewAsType(source, R.id.total_apply_benefit_layout, "field 'totalApplyBenefitLayout'", ConstraintLayout.class);
    // findRequiredView skips the type check, so any View subclass with this id binds.
    target.viewTooltip = Utils.findRequiredView(source, R.id.view_tooltip, "field 'viewTooltip'");
    target.viewTooltipText = Utils.findRequiredViewAsType(source, R.id.view_tooltip_text, "field 'viewTooltipText'", TextView.class);
    // The header ids btn_back, btn_cart and cart_count match those bound on the order list screen.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btn_cart, "field 'btnCart'", ImageView.class);
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'cartCount'", TextView.class);
    // Delivery and payment texts, all bound as TextViews.
    target.textRecipient = Utils.findRequiredViewAsType(source, R.id.text_recipient, "field 'textRecipient'", TextView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.textShipmentMessage = Utils.findRequiredViewAsType(source, R.id.text_shipment_message, "field 'textShipmentMessage'", TextView.class);
    target.textPayMethod = Utils.findRequiredViewAsType(source, R.id.text_pay_method, "field 'textPayMethod'", TextView.class);
    // The cancel section's top line is a ConstraintLayout, and cancelReasonView is again an
    // untyped View.
    target.cancelTitleTopLine = Utils.findRequiredViewAsType(source, R.id.cancel_title_top_line, "field 'cancelTitleTopLine'", ConstraintLayout.class);
    target.cancelReasonView = Utils.findRequiredView(source, R.id.cancel_reason_view, "field 'cancelReasonView'");
    // cancelTitle1 is bound from the id textView84. The field name and the layout id differ, so
    // look for this id when editing the layout.
    target.cancelTitle1 = Utils.findRequiredViewAsType(source, R.id.textView84, "field 'cancelTitle1'", TextView.class);
    target.cancelReasonCode = Utils.findRequiredViewAsType(source, R.id.cancel_reason_code, "field 'cancelReasonCode'", TextView.class);
    target.cancelReasonText = Utils.findRequiredViewAsType(source, R.id.cancel_reason_text, "field 'cancelReasonText'", TextView.class);
    // btnAddressModify is bound as a TextView, not a Button type.
    target.btnAddressModify = Utils.findRequiredViewAsType(source, R.id.btn_address_modify, "field 'btnAddressModify'", TextView.class);
  }

  /**
   * CallSuper requires any override of unbind to call this one, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderListDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the resets below after the field is cleared.
    this.target = null;

    // Each bound field is reset to null, so the activity holds no views after unbind.
    target.productList = null;
    target.btnDrop = null;
    target.btnApplyBenefitLayoutDrop = null;
    target.scrollView = null;
    target.textPaymentPrice = null;
    target.btnSubmit = null;
    target.loadingView = null;
    target.textOrderId = null;
    target.textPaidAt = null;
    target.textProductsPrice = null;
    target.textDeliveryFee = null;
    target.textAccumulatePoints = null;
    target.textTotalPrice = null;
    target.textProductsBenefitPrice = null;
    target.textProductsPointPrice = null;
    target.textTotalApplyBenefitPrice = null;
    target.totalPriceOrderLayout = null;
    target.textProductsPriceTitle = null;
    target.textDeliveryFeeTitle = null;
    target.textProductsBenefitPriceTitle = null;
    target.textProductsPointPriceTitle = null;
    target.totalApplyBenefitLayout = null;
    target.viewTooltip = null;
    target.viewTooltipText = null;
    target.btnBack = null;
    target.btnCart = null;
    target.cartCount = null;
    target.textRecipient = null;
    target.textPhone = null;
    target.textAddress = null;
    target.textShipmentMessage = null;
    target.textPayMethod = null;
    target.cancelTitleTopLine = null;
    target.cancelReasonView = null;
    target.cancelTitle1 = null;
    target.cancelReasonCode = null;
    target.cancelReasonText = null;
    target.btnAddressModify = null;
  }
}
