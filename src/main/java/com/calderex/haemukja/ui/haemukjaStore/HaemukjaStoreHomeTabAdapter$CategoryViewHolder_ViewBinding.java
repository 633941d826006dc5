/*
 * Binds the category row holder's button table and header image to their views, and clears both in
 * unbind, which throws if the binding was already cleared.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class HaemukjaStoreHomeTabAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreHomeTabAdapter.CategoryViewHolder target;

  public HaemukjaStoreHomeTabAdapter$CategoryViewHolder_ViewBinding(
      HaemukjaStoreHomeTabAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    // The table must be a TableLayout because the holder fills it with TableRow children at bind
    // time; any other view type makes this lookup throw.
    target.gridCategory = Utils.findRequiredViewAsType(source, R.id.grid_category, "field 'gridCategory'", TableLayout.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'categoryImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreHomeTabAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridCategory = null;
    target.categoryImage = null;
  }
}
