/*
 * Binds the header row's two filter spinners and its empty-state icon, text and background to the
 * spinner view holder, and nulls all five on unbind. The background is looked up as a plain View
 * with no type check, while the other four must match their declared widget classes. Every lookup
 * is required, so the header layout must contain all five ids.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class PurchaseOrderListAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter.SpinnerViewHolder target;

  @UiThread
  public PurchaseOrderListAdapter$SpinnerViewHolder_ViewBinding(PurchaseOrderListAdapter.SpinnerViewHolder target,
                                                                View source) {
    this.target = target;

    // The period spinner field is paired with the spinner_date id, so renaming either side must
    // keep this pairing.
    target.spinnerPeriod = Utils.findRequiredViewAsType(source, R.id.spinner_date, "field 'spinnerPeriod'", Spinner.class);
    target.spinnerDeliveryType = Utils.findRequiredViewAsType(source, R.id.spinner_delivery_type, "field 'spinnerDeliveryType'", Spinner.class);
    target.icnIllustAlert = Utils.findRequiredViewAsType(source, R.id.icn_illust_alert, "field 'icnIllustAlert'", ImageView.class);
    target.icnIllustAlertText = Utils.findRequiredViewAsType(source, R.id.icn_illust_alert_text, "field 'icnIllustAlertText'", TextView.class);
    target.emptyViewBackgroud = Utils.findRequiredView(source, R.id.empty_view_back, "field 'emptyViewBackgroud'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderListAdapter.SpinnerViewHolder target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerPeriod = null;
    target.spinnerDeliveryType = null;
    target.icnIllustAlert = null;
    target.icnIllustAlertText = null;
    target.emptyViewBackgroud = null;
  }
}
