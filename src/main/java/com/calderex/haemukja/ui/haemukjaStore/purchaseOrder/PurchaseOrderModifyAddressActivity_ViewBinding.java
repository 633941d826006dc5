/*
 * Connects the views of the modify-address screen to the activity's fields with ButterKnife. It
 * fills eleven fields: the recipient, phone, post code, two address fields and delivery message
 * inputs, the message spinner, the post-code and confirm buttons, the loading overlay and the back
 * button. unbind sets the same eleven fields back to null. Each lookup fails with an
 * IllegalStateException naming the field when its id is missing from the layout or the view has
 * another type.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class PurchaseOrderModifyAddressActivity_ViewBinding implements Unbinder {
  private PurchaseOrderModifyAddressActivity target;

  public PurchaseOrderModifyAddressActivity_ViewBinding(PurchaseOrderModifyAddressActivity target) {
    // With no root view given, views are searched under the activity window's decor view, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderModifyAddressActivity_ViewBinding(PurchaseOrderModifyAddressActivity target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup or the type cast
    // fails.
    target.editRecipient = Utils.findRequiredViewAsType(source, R.id.edit_recipient, "field 'editRecipient'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPostCode = Utils.findRequiredViewAsType(source, R.id.edit_post_code, "field 'editPostCode'", EditText.class);
    target.editAddress1 = Utils.findRequiredViewAsType(source, R.id.edit_address1, "field 'editAddress1'", EditText.class);
    target.editAddress2 = Utils.findRequiredViewAsType(source, R.id.edit_address2, "field 'editAddress2'", EditText.class);
    target.spinnerDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.spinner_delivery_message, "field 'spinnerDeliveryMessage'", Spinner.class);
    target.editReceiverDeliveryMessage = Utils.findRequiredViewAsType(source, R.id.edit_receiver_delivery_message, "field 'editReceiverDeliveryMessage'", EditText.class);
    target.btnOpenPostCode = Utils.findRequiredViewAsType(source, R.id.btn_open_postcode, "field 'btnOpenPostCode'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderModifyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the activity fields. A second unbind call therefore
    // throws instead of clearing the fields again.
    this.target = null;

    target.editRecipient = null;
    target.editPhone = null;
    target.editPostCode = null;
    target.editAddress1 = null;
    target.editAddress2 = null;
    target.spinnerDeliveryMessage = null;
    target.editReceiverDeliveryMessage = null;
    target.btnOpenPostCode = null;
    target.btnConfirm = null;
    target.loadingView = null;
    target.btnBack = null;
  }
}
