/*
 * Fills CategoryAdapter.ItemViewHolder's image and title fields from the child_image ImageView and
 * the child_title TextView under the given row view. unbind nulls both fields and drops the
 * target, so calling it twice throws IllegalStateException.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class CategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ItemViewHolder target;

  public CategoryAdapter$ItemViewHolder_ViewBinding(CategoryAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Either lookup throws if its id is missing under source or if the view found has another
    // type.
    target.childImage = Utils.findRequiredViewAsType(source, R.id.child_image, "field 'childImage'", ImageView.class);
    target.childTitle = Utils.findRequiredViewAsType(source, R.id.child_title, "field 'childTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childImage = null;
    target.childTitle = null;
  }
}
