package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

/**
 * Binds the option row's name TextView and underline view by id.
 */
public class OptionViewAdapter$OptionTitleViewHolder_ViewBinding implements Unbinder {
  private OptionViewAdapter.OptionTitleViewHolder target;

  public OptionViewAdapter$OptionTitleViewHolder_ViewBinding(OptionViewAdapter.OptionTitleViewHolder target,
      View source) {
    this.target = target;

    target.optionName = Utils.findRequiredViewAsType(source, R.id.option_name, "field 'optionName'", TextView.class);
    // The underline is bound as a plain View, with no type check.
    target.underLine = Utils.findRequiredView(source, R.id.under_line, "field 'underLine'");
  }

  @Override
  public void unbind() {
    OptionViewAdapter.OptionTitleViewHolder target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionName = null;
    target.underLine = null;
  }
}
