/*
 * Binds and unbinds the button field of a quality-list row holder. The constructor looks up the
 * required view by id in the row's view and casts it into the holder's field. unbind then clears
 * that field.
 */
package com.calderex.haemukja.ui.recipevideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.IconButton;

public class RecipeVideoViewWidget$MagazineBottomSheetItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecipeVideoViewWidget.MagazineBottomSheetItemAdapter.ViewHolder target;

  public RecipeVideoViewWidget$MagazineBottomSheetItemAdapter$ViewHolder_ViewBinding(
      RecipeVideoViewWidget.MagazineBottomSheetItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iconButton = Utils.findRequiredViewAsType(source, R.id.icon_btn, "field 'iconButton'", IconButton.class);
  }

  @Override
  public void unbind() {
    RecipeVideoViewWidget.MagazineBottomSheetItemAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconButton = null;
  }
}
