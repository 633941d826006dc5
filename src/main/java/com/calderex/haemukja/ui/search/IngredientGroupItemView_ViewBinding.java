/*
 * Binds the group image and name views of an item view to its fields and clears them again on
 * unbind. Both lookups are required, so the constructor fails if either id is absent from the
 * layout.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class IngredientGroupItemView_ViewBinding implements Unbinder {
  private IngredientGroupItemView target;

  public IngredientGroupItemView_ViewBinding(IngredientGroupItemView target) {
    // The item is itself the root view that is searched for its children.
    this(target, target);
  }

  public IngredientGroupItemView_ViewBinding(IngredientGroupItemView target, View source) {
    this.target = target;

    target.groupImage = Utils.findRequiredViewAsType(source, R.id.ingredient_group_image, "field 'groupImage'", ImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.ingredient_group_name, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    IngredientGroupItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupImage = null;
    target.groupName = null;
  }
}
