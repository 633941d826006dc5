/*
 * Fills CategoryAdapter.HeaderViewHolder's title field from the group_title TextView under the
 * given row view. unbind nulls that field and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class CategoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.HeaderViewHolder target;

  public CategoryAdapter$HeaderViewHolder_ViewBinding(CategoryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if that view is not a TextView.
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTitle = null;
  }
}
