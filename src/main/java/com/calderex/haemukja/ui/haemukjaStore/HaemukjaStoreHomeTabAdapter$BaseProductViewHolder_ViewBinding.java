/*
 * Wires the product card holder's view fields to the views found by id under the source view, and
 * releases them again in unbind. The constructor must run before the holder reads any of these
 * fields, and unbind may be called only once per binding.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.AspectRatioImageView;

public class HaemukjaStoreHomeTabAdapter$BaseProductViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreHomeTabAdapter.BaseProductViewHolder target;

  public HaemukjaStoreHomeTabAdapter$BaseProductViewHolder_ViewBinding(
      HaemukjaStoreHomeTabAdapter.BaseProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type; the quoted field name is used in that error message.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", AspectRatioImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.productDiscountPrice = Utils.findRequiredViewAsType(source, R.id.product_discount_price, "field 'productDiscountPrice'", TextView.class);
    target.productDiscountPercent = Utils.findRequiredViewAsType(source, R.id.product_discount_percent, "field 'productDiscountPercent'", TextView.class);
    target.labelSoldout = Utils.findRequiredViewAsType(source, R.id.label_soldout, "field 'labelSoldout'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind hits the null check
    // and throws instead of running again.
    HaemukjaStoreHomeTabAdapter.BaseProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.productDescription = null;
    target.productPrice = null;
    target.productDiscountPrice = null;
    target.productDiscountPercent = null;
    target.labelSoldout = null;
  }
}
