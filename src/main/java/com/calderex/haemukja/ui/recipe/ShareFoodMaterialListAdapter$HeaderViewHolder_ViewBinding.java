/*
 * Connects the header row's six views to the fields of
 * ShareFoodMaterialListAdapter.HeaderViewHolder, and detaches them again in unbind.
 * Utils.findRequiredViewAsType fails in the constructor if an id is absent from the source view or
 * has the wrong type. The quoted field name is there so that error message says which field
 * failed.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class ShareFoodMaterialListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null afterwards means the bindings are already cleared.
   */
  private ShareFoodMaterialListAdapter.HeaderViewHolder target;

  public ShareFoodMaterialListAdapter$HeaderViewHolder_ViewBinding(
      ShareFoodMaterialListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.btnAllCheckBoxLayout = Utils.findRequiredViewAsType(source, R.id.btn_all_check_box_layout, "field 'btnAllCheckBoxLayout'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.checkBoxName = Utils.findRequiredViewAsType(source, R.id.check_box_name, "field 'checkBoxName'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareFoodMaterialListAdapter.HeaderViewHolder target = this.target;
    // A second unbind reaches this line with target already null, so it throws instead of silently
    // nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields keeps the guard above in force even if a later line
    // throws.
    this.target = null;

    target.image = null;
    target.name = null;
    target.person = null;
    target.btnAllCheckBoxLayout = null;
    target.checkBox = null;
    target.checkBoxName = null;
  }
}
