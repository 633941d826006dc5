/*
 * Connects a ProductViewHolder to its six row views. The constructor finds each view by id under
 * the row root and throws if one is missing or of the wrong type. unbind sets every field to null
 * and drops the holder reference.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class ProductBottomSheetAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductBottomSheetAdapter.ProductViewHolder target;

  public ProductBottomSheetAdapter$ProductViewHolder_ViewBinding(ProductBottomSheetAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // The name field is bound to R.id.option_title, the same id the option row uses for its title.
    target.name = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.btnOptionMinus = Utils.findRequiredViewAsType(source, R.id.btn_option_minus, "field 'btnOptionMinus'", RelativeLayout.class);
    target.btnOptionPlus = Utils.findRequiredViewAsType(source, R.id.btn_option_plus, "field 'btnOptionPlus'", RelativeLayout.class);
    target.btnOptionDel = Utils.findRequiredViewAsType(source, R.id.btn_option_del, "field 'btnOptionDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductBottomSheetAdapter.ProductViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.count = null;
    target.btnOptionMinus = null;
    target.btnOptionPlus = null;
    target.btnOptionDel = null;
  }
}
