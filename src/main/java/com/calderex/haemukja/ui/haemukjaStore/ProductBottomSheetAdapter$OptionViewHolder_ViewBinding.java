/*
 * Connects an OptionViewHolder to its row views: the constructor finds the title layout and title
 * text by id under the row root and stores them in the holder, and unbind sets both fields to null
 * again.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class ProductBottomSheetAdapter$OptionViewHolder_ViewBinding implements Unbinder {
  private ProductBottomSheetAdapter.OptionViewHolder target;

  public ProductBottomSheetAdapter$OptionViewHolder_ViewBinding(ProductBottomSheetAdapter.OptionViewHolder target,
      View source) {
    this.target = target;

    target.optionTitleLayout = Utils.findRequiredViewAsType(source, R.id.option_title_layout, "field 'optionTitleLayout'", RelativeLayout.class);
    target.optionTitle = Utils.findRequiredViewAsType(source, R.id.option_title, "field 'optionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductBottomSheetAdapter.OptionViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionTitleLayout = null;
    target.optionTitle = null;
  }
}
