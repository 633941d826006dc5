/*
 * Binds the footer holder's eight view fields to the views found by id in the footer layout, and
 * later clears them. The constructor looks up each view with a required, typed lookup, so a
 * missing id or a view of the wrong class fails when the footer is bound rather than on first use.
 * After unbind the holder's fields are null and the binding cannot be used again.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class PurchaseOrderRefundListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so a second call can be detected.
   */
  private PurchaseOrderRefundListAdapter.FooterViewHolder target;

  public PurchaseOrderRefundListAdapter$FooterViewHolder_ViewBinding(
      PurchaseOrderRefundListAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", TextView.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", TextView.class);
    // The refund-reason spinner field is looked up under the spinner_delivery_message id, so the
    // footer layout must declare that id for the binding to succeed.
    target.spinnerRefundMessage = Utils.findRequiredViewAsType(source, R.id.spinner_delivery_message, "field 'spinnerRefundMessage'", Spinner.class);
    target.editRefundCause = Utils.findRequiredViewAsType(source, R.id.edit_refund_cause, "field 'editRefundCause'", EditText.class);
    target.refundInfoLayout = Utils.findRequiredViewAsType(source, R.id.refund_info_layout, "field 'refundInfoLayout'", ConstraintLayout.class);
    target.spinnerBank = Utils.findRequiredViewAsType(source, R.id.spinner_bank, "field 'spinnerBank'", Spinner.class);
    target.editRefundAccountHolder = Utils.findRequiredViewAsType(source, R.id.edit_refund_account_holder, "field 'editRefundAccountHolder'", EditText.class);
    target.editRefundAccountNumber = Utils.findRequiredViewAsType(source, R.id.edit_refund_account_number, "field 'editRefundAccountNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderRefundListAdapter.FooterViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRefund = null;
    target.btnPrevious = null;
    target.spinnerRefundMessage = null;
    target.editRefundCause = null;
    target.refundInfoLayout = null;
    target.spinnerBank = null;
    target.editRefundAccountHolder = null;
    target.editRefundAccountNumber = null;
  }
}
