/*
 * Finds the delivery list screen's four views, assigns them to the activity's fields, and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set, as onCreate does before ButterKnife.bind.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class HaemukjaStoreUserDeliveriesActivity_ViewBinding implements Unbinder {
  private HaemukjaStoreUserDeliveriesActivity target;

  @UiThread
  public HaemukjaStoreUserDeliveriesActivity_ViewBinding(
      HaemukjaStoreUserDeliveriesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaemukjaStoreUserDeliveriesActivity_ViewBinding(
      HaemukjaStoreUserDeliveriesActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws at once with the quoted field name in the
    // message.
    target.recyclerViewUserDeliveries = Utils.findRequiredViewAsType(source, R.id.recyclerView_user_deliveries, "field 'recyclerViewUserDeliveries'", RecyclerView.class);
    target.textViewConfirm = Utils.findRequiredViewAsType(source, R.id.textView_confirm, "field 'textViewConfirm'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaemukjaStoreUserDeliveriesActivity target = this.target;
    // Nulling the target first makes a second unbind fail here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewUserDeliveries = null;
    target.textViewConfirm = null;
    target.loadingView = null;
    target.btnBack = null;
  }
}
