/*
 * Looks up each view the product detail activity needs and stores it in that activity's fields,
 * then clears them all again on unbind. A binding holds its activity from construction until
 * unbind, and unbind may be called only once. Every lookup is required, so a missing or wrongly
 * typed view stops construction instead of leaving a field null.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class HaemukjaStoreProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private HaemukjaStoreProductDetailActivity target;

  public HaemukjaStoreProductDetailActivity_ViewBinding(HaemukjaStoreProductDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HaemukjaStoreProductDetailActivity_ViewBinding(HaemukjaStoreProductDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btn_cart, "field 'btnCart'", ImageView.class);
    target.cartCount = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'cartCount'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.textBrand = Utils.findRequiredViewAsType(source, R.id.text_brand, "field 'textBrand'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", TextView.class);
    target.productDiscountPercent = Utils.findRequiredViewAsType(source, R.id.product_discount_percent, "field 'productDiscountPercent'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productDiscountPrice = Utils.findRequiredViewAsType(source, R.id.product_discount_price, "field 'productDiscountPrice'", TextView.class);
    target.textDeliveryFee = Utils.findRequiredViewAsType(source, R.id.text_delivery_fee, "field 'textDeliveryFee'", TextView.class);
    target.textPoint = Utils.findRequiredViewAsType(source, R.id.text_point, "field 'textPoint'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    // The loading view is a custom class, so the layout must declare that type under this id for
    // the cast to succeed.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field before nulling views, so a second call fails at the
    // check below rather than partway through.
    HaemukjaStoreProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity no longer refers to views of a layout that has been
    // torn down.
    target.btnBack = null;
    target.btnShare = null;
    target.btnCart = null;
    target.cartCount = null;
    target.productImage = null;
    target.textBrand = null;
    target.productName = null;
    target.productDescription = null;
    target.productDiscountPercent = null;
    target.productPrice = null;
    target.productDiscountPrice = null;
    target.textDeliveryFee = null;
    target.textPoint = null;
    target.btnBuy = null;
    target.loadingView = null;
  }
}
