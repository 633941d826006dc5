/*
 * Binds four views from the fragment's inflated layout into its fields, and clears them later. The
 * constructor looks up each id in the given source view and casts it to the field's type. unbind
 * nulls the same four fields and drops the target reference. It must follow the constructor and
 * may run only once.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.WorkaroundNestedScrollView;

public class HaemukjaStoreProductDetailInfoFragment_ViewBinding implements Unbinder {
  private HaemukjaStoreProductDetailInfoFragment target;

  public HaemukjaStoreProductDetailInfoFragment_ViewBinding(HaemukjaStoreProductDetailInfoFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field text appears in the message. A layout mismatch therefore fails at bind time instead of
    // leaving a null field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.facebook.R.id.scrollView, "field 'scrollView'", WorkaroundNestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relatedProductListLayout = Utils.findRequiredViewAsType(source, R.id.related_product_list_layout, "field 'relatedProductListLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreProductDetailInfoFragment target = this.target;
    // target is nulled right after this check, so a second unbind call always ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.relatedProductListLayout = null;
  }
}
