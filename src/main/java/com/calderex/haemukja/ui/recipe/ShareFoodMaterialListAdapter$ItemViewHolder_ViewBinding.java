/*
 * Connects a checklist row's name label and checkbox to
 * ShareFoodMaterialListAdapter.ItemViewHolder, and clears both on unbind. It fails at construction
 * if either id is missing or has the wrong type.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class ShareFoodMaterialListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ShareFoodMaterialListAdapter.ItemViewHolder target;

  public ShareFoodMaterialListAdapter$ItemViewHolder_ViewBinding(
      ShareFoodMaterialListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShareFoodMaterialListAdapter.ItemViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.checkBox = null;
  }
}
