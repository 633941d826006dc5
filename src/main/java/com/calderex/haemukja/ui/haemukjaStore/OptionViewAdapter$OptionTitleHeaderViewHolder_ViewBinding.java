package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

/**
 * Binds the header holder's TextView by id.
 */
public class OptionViewAdapter$OptionTitleHeaderViewHolder_ViewBinding implements Unbinder {
  private OptionViewAdapter.OptionTitleHeaderViewHolder target;

  public OptionViewAdapter$OptionTitleHeaderViewHolder_ViewBinding(OptionViewAdapter.OptionTitleHeaderViewHolder target,
      View source) {
    this.target = target;

    target.headerName = Utils.findRequiredViewAsType(source, R.id.option_haeder_name, "field 'headerName'", TextView.class);
  }

  @Override
  public void unbind() {
    OptionViewAdapter.OptionTitleHeaderViewHolder target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerName = null;
  }
}
