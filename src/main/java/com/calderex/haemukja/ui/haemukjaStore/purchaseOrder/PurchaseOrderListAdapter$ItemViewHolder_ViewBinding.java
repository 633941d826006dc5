/*
 * Finds the order number label and the product list container inside one order row and stores them
 * on that row's item view holder. ItemViewHolder's constructor triggers this binding through
 * ButterKnife.bind, so the row layout must contain both ids with matching widget types or
 * construction throws.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class PurchaseOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PurchaseOrderListAdapter.ItemViewHolder target;

  @UiThread
  public PurchaseOrderListAdapter$ItemViewHolder_ViewBinding(PurchaseOrderListAdapter.ItemViewHolder target,
                                                             View source) {
    this.target = target;

    target.textOrderNumber = Utils.findRequiredViewAsType(source, R.id.text_order_number, "field 'textOrderNumber'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseOrderListAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOrderNumber = null;
    target.productList = null;
  }
}
