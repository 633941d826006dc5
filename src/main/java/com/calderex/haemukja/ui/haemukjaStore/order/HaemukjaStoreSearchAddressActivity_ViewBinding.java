/*
 * Finds the address screen's recycler view, loading view and back button by id under a root view,
 * by default the window's decor view, and stores them in the activity's fields. unbind nulls those
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class HaemukjaStoreSearchAddressActivity_ViewBinding implements Unbinder {
  private HaemukjaStoreSearchAddressActivity target;

  public HaemukjaStoreSearchAddressActivity_ViewBinding(HaemukjaStoreSearchAddressActivity target) {
    // Only works after setContentView, because the required lookups throw when the ids are not yet
    // in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HaemukjaStoreSearchAddressActivity_ViewBinding(HaemukjaStoreSearchAddressActivity target,
      View source) {
    this.target = target;

    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.address_recyclerView, "field 'addressRecyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreSearchAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.addressRecyclerView = null;
    target.loadingView = null;
    target.btnBack = null;
  }
}
