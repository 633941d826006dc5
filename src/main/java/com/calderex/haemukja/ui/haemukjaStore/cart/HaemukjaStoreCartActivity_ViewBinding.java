/*
 * Binds the cart activity's six view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Butter Knife's findRequiredViewAsType throws if an id is missing or the view has another type,
 * so a layout change breaks binding at once.
 */
package com.calderex.haemukja.ui.haemukjaStore.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreCartActivity_ViewBinding implements Unbinder {
  private HaemukjaStoreCartActivity target;

  public HaemukjaStoreCartActivity_ViewBinding(HaemukjaStoreCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaemukjaStoreCartActivity_ViewBinding(HaemukjaStoreCartActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name, which Butter Knife puts in its error message when the
    // view is missing.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btnOrder'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    target.btnRecommend = Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'btnRecommend'", TextView.class);
    target.cartRefresh = Utils.findRequiredViewAsType(source, R.id.cart_refresh, "field 'cartRefresh'", SwipeRefreshLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreCartActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnOrder = null;
    target.emptyView = null;
    target.btnRecommend = null;
    target.cartRefresh = null;
    target.btnBack = null;
  }
}
