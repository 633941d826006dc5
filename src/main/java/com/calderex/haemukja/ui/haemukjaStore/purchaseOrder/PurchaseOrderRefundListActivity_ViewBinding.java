/*
 * Connects the refund list screen's recycler view, loading overlay and back button to the
 * activity's fields with ButterKnife, and sets them back to null on unbind. Each lookup fails with
 * an IllegalStateException naming the field when its id is missing or the view has another type.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class PurchaseOrderRefundListActivity_ViewBinding implements Unbinder {
  private PurchaseOrderRefundListActivity target;

  public PurchaseOrderRefundListActivity_ViewBinding(PurchaseOrderRefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderRefundListActivity_ViewBinding(PurchaseOrderRefundListActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
    target.btnBack = null;
  }
}
