/*
 * Binds the order-cancel screen's seven views onto fields of its activity and clears them again.
 * Each view is looked up by id under a root view and checked against its field's type, so a
 * missing or mistyped view fails at bind time with the quoted field name in the message. The
 * one-argument constructor takes the window's decor view as the root, so the content view must be
 * set before it runs. unbind may run only once.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class PurchaseOrderCancelListActivity_ViewBinding implements Unbinder {
  private PurchaseOrderCancelListActivity target;

  public PurchaseOrderCancelListActivity_ViewBinding(PurchaseOrderCancelListActivity target) {
    // The decor view holds the whole window, so every id set by setContentView is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderCancelListActivity_ViewBinding(PurchaseOrderCancelListActivity target,
      View source) {
    this.target = target;

    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", LinearLayout.class);
    target.spinnerCancelReason = Utils.findRequiredViewAsType(source, R.id.spinner_cancel_reason, "field 'spinnerCancelReason'", Spinner.class);
    target.editCancelReason = Utils.findRequiredViewAsType(source, R.id.edit_cancel_reason, "field 'editCancelReason'", EditText.class);
    target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", TextView.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderCancelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw.
    this.target = null;

    target.productList = null;
    target.spinnerCancelReason = null;
    target.editCancelReason = null;
    target.btnCancelOrder = null;
    target.btnPrevious = null;
    target.loadingView = null;
    target.btnBack = null;
  }
}
