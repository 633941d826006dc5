/*
 * Binds each view in the order screen's layout to a field on HaemukjaStoreOrderActivity, and later
 * clears those fields again. The one-argument constructor uses the window's decor view as the
 * search root and passes it to the two-argument constructor. That constructor looks up every id
 * through Butter Knife's Utils, so a missing view or a wrong type fails at bind time rather than
 * on first use. unbind() nulls the same set of fields, so the activity stops holding its views; a
 * second call throws.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

import screwdriver.ui.ExtendedSoftKeyEditText;

public class HaemukjaStoreOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(). Null here means the bindings were already
   * released, which is the state the guard in unbind() checks.
   */
  private HaemukjaStoreOrderActivity target;

  /**
   * Searches the whole window through its decor view, so it must run after the activity's content
   * view is set; otherwise the required lookups below fail.
   */
  @UiThread
  public HaemukjaStoreOrderActivity_ViewBinding(HaemukjaStoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are found under source by id and assigned directly to the target's fields, so those
   * fields must not be private.
   */
  @UiThread
  public HaemukjaStoreOrderActivity_ViewBinding(HaemukjaStoreOrderActivity target, View source) {
    this.target = target;

    // The string argument names the field, so a failure message identifies the broken binding.
    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.spinnerDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.spinner_delivery_message, "field 'spinnerDeliveryMessage'", Spinner.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", TextView.class);
    // Binding goes by the id argument, not the field name: productItemList comes from
    // product_item_layout. A layout rename must change the id here, not the field.
    target.productItemList = Utils.findRequiredViewAsType(source, R.id.product_item_layout, "field 'productItemList'", LinearLayout.class);
    target.orderProductCount = Utils.findRequiredViewAsType(source, R.id.order_product_count, "field 'orderProductCount'", TextView.class);
    target.btnShowProductList = Utils.findRequiredViewAsType(source, R.id.btn_show_product_list, "field 'btnShowProductList'", ToggleButton.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    // These two use findRequiredView with no type, so any view class at those ids is accepted and
    // the fields receive a plain View.
    target.addUserDeliveriLayoutNotEmpty = Utils.findRequiredView(source, R.id.add_user_deliverie_layout_not_empty, "field 'addUserDeliveriLayoutNotEmpty'");
    target.addUserDeliveriLayoutEmpty = Utils.findRequiredView(source, R.id.add_user_deliverie_layout_empty, "field 'addUserDeliveriLayoutEmpty'");
    target.textViewRecipient = Utils.findRequiredViewAsType(source, R.id.textView_recipient, "field 'textViewRecipient'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_phone, "field 'textViewPhone'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
    target.addressToolbar = Utils.findRequiredViewAsType(source, R.id.address_toolbar, "field 'addressToolbar'", RelativeLayout.class);
    target.requestTotalProductPrice = Utils.findRequiredViewAsType(source, R.id.request_total_product_price, "field 'requestTotalProductPrice'", TextView.class);
    target.requestTotalProductFee = Utils.findRequiredViewAsType(source, R.id.request_total_product_fee, "field 'requestTotalProductFee'", TextView.class);
    target.requestTotalPaymentAmount = Utils.findRequiredViewAsType(source, R.id.request_total_payment_amount, "field 'requestTotalPaymentAmount'", TextView.class);
    target.btnCardPayment = Utils.findRequiredViewAsType(source, R.id.btn_card_payment, "field 'btnCardPayment'", RadioButton.class);
    // The field name btnPhonePayhment is used as it stands; renaming it means changing the
    // activity, this line and its matching line in unbind() together.
    target.btnPhonePayhment = Utils.findRequiredViewAsType(source, R.id.btn_phone_payment, "field 'btnPhonePayhment'", RadioButton.class);
    target.btnAccountPayment = Utils.findRequiredViewAsType(source, R.id.btn_account_payment, "field 'btnAccountPayment'", RadioButton.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'userEmail'", TextView.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.tel_text, "field 'userTel'", TextView.class);
    target.labelModifyUserInfo = Utils.findRequiredViewAsType(source, R.id.label_modify_user_info, "field 'labelModifyUserInfo'", TextView.class);
    target.imgModify = Utils.findRequiredViewAsType(source, R.id.img_modify, "field 'imgModify'", ImageView.class);
    // modifyUserInfo is bound to the order_info_toolbar id, not to an id with a matching name.
    target.modifyUserInfo = Utils.findRequiredViewAsType(source, R.id.order_info_toolbar, "field 'modifyUserInfo'", RelativeLayout.class);
    target.editDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.edit_receiver_delivery_message, "field 'editDeliveryMessage'", EditText.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.orderProductTab = Utils.findRequiredViewAsType(source, R.id.order_product_tab, "field 'orderProductTab'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.myinfoEmptyLayout = Utils.findRequiredViewAsType(source, R.id.haemukja_store_order_myinfo_empty_layout, "field 'myinfoEmptyLayout'", ConstraintLayout.class);
    target.myinfoEmptyModifyUserInfo = Utils.findRequiredViewAsType(source, R.id.myinfo_empty_modify_user_info, "field 'myinfoEmptyModifyUserInfo'", TextView.class);
    target.orderNameLayout = Utils.findRequiredViewAsType(source, R.id.order_name_layout, "field 'orderNameLayout'", RelativeLayout.class);
    target.orderEmailLayout = Utils.findRequiredViewAsType(source, R.id.order_email_layout, "field 'orderEmailLayout'", RelativeLayout.class);
    target.orderTelLayout = Utils.findRequiredViewAsType(source, R.id.order_tel_layout, "field 'orderTelLayout'", RelativeLayout.class);
    target.btnOpenCoupon = Utils.findRequiredViewAsType(source, R.id.btn_open_coupon, "field 'btnOpenCoupon'", TextView.class);
    target.btnOpenUserPoint = Utils.findRequiredViewAsType(source, R.id.btn_open_user_point, "field 'btnOpenUserPoint'", TextView.class);
    target.textApplyCouponCount = Utils.findRequiredViewAsType(source, R.id.text_apply_coupon_count, "field 'textApplyCouponCount'", TextView.class);
    target.couponPointDiscountPrice = Utils.findRequiredViewAsType(source, R.id.coupon_point_discount_price, "field 'couponPointDiscountPrice'", TextView.class);
    target.requestTotalDiscountPrice = Utils.findRequiredViewAsType(source, R.id.request_total_discount_price, "field 'requestTotalDiscountPrice'", TextView.class);
    target.textCouponCount = Utils.findRequiredViewAsType(source, R.id.text_coupon_count, "field 'textCouponCount'", TextView.class);
    target.textUserPointCount = Utils.findRequiredViewAsType(source, R.id.text_user_point_count, "field 'textUserPointCount'", TextView.class);
    // The cast is checked against ExtendedSoftKeyEditText, so the layout must declare that exact
    // class (or a subclass) at this id.
    target.editTextUserPoint = Utils.findRequiredViewAsType(source, R.id.edit_text_user_point, "field 'editTextUserPoint'", ExtendedSoftKeyEditText.class);
    target.textAccumulatePoints = Utils.findRequiredViewAsType(source, R.id.text_accumulate_points, "field 'textAccumulatePoints'", TextView.class);
    target.checkBoxAgree = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'checkBoxAgree'", CheckBox.class);
    target.textAgreeTitle = Utils.findRequiredViewAsType(source, R.id.text_agree_title, "field 'textAgreeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the null check and all the clearing writes below use the same
    // reference.
    HaemukjaStoreOrderActivity target = this.target;
    // A repeated unbind() fails loudly here instead of silently touching an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first, so any later unbind() call hits the guard above.
    this.target = null;

    // This list must mirror the constructor's list. A field bound above but not nulled here would
    // keep its view reachable after unbind().
    target.root = null;
    target.spinnerDeliveryMessage = null;
    target.btnOrder = null;
    target.productItemList = null;
    target.orderProductCount = null;
    target.btnShowProductList = null;
    target.btnAddAddress = null;
    target.addUserDeliveriLayoutNotEmpty = null;
    target.addUserDeliveriLayoutEmpty = null;
    target.textViewRecipient = null;
    target.textViewPhone = null;
    target.textViewAddress = null;
    target.addressToolbar = null;
    target.requestTotalProductPrice = null;
    target.requestTotalProductFee = null;
    target.requestTotalPaymentAmount = null;
    target.btnCardPayment = null;
    target.btnPhonePayhment = null;
    target.btnAccountPayment = null;
    target.userName = null;
    target.userEmail = null;
    target.userTel = null;
    target.labelModifyUserInfo = null;
    target.imgModify = null;
    target.modifyUserInfo = null;
    target.editDeliveryMessage = null;
    target.loadingView = null;
    target.orderProductTab = null;
    target.btnBack = null;
    target.myinfoEmptyLayout = null;
    target.myinfoEmptyModifyUserInfo = null;
    target.orderNameLayout = null;
    target.orderEmailLayout = null;
    target.orderTelLayout = null;
    target.btnOpenCoupon = null;
    target.btnOpenUserPoint = null;
    target.textApplyCouponCount = null;
    target.couponPointDiscountPrice = null;
    target.requestTotalDiscountPrice = null;
    target.textCouponCount = null;
    target.textUserPointCount = null;
    target.editTextUserPoint = null;
    target.textAccumulatePoints = null;
    target.checkBoxAgree = null;
    target.textAgreeTitle = null;
  }
}
