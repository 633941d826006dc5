/*
 * Connects the item holder of the price list adapter to the eight views of one recipe row. The
 * constructor finds each id inside the row's root view and stores the typed view in the matching
 * holder field. unbind sets all of them back to null. The holder's bindTo works on these fields,
 * so it depends on this constructor having run first.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class MaterialPriceListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MaterialPriceListAdapter.ItemViewHolder target;

  public MaterialPriceListAdapter$ItemViewHolder_ViewBinding(
      MaterialPriceListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.recipeImage = Utils.findRequiredViewAsType(source, R.id.recipeImage, "field 'recipeImage'", ImageView.class);
    target.recipeName = Utils.findRequiredViewAsType(source, R.id.recipeName, "field 'recipeName'", TextView.class);
    target.materialOrderLayout = Utils.findRequiredViewAsType(source, R.id.materialOrderLayout, "field 'materialOrderLayout'", LinearLayout.class);
    // The layout id is totalPrice while the holder field is totalPriceText. The message string
    // carries the Java field name, so a failed lookup reports totalPriceText.
    target.totalPriceText = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPriceText'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.ingredientNameTextView = Utils.findRequiredViewAsType(source, R.id.ingredientName, "field 'ingredientNameTextView'", TextView.class);
    target.priceTitleExtraInfo = Utils.findRequiredViewAsType(source, R.id.priceTitleExtraInfo, "field 'priceTitleExtraInfo'", TextView.class);
    target.recipeInfoLayout = Utils.findRequiredViewAsType(source, R.id.recipeInfoLayout, "field 'recipeInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialPriceListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind throws instead of
    // running twice.
    this.target = null;

    target.recipeImage = null;
    target.recipeName = null;
    target.materialOrderLayout = null;
    target.totalPriceText = null;
    target.day = null;
    target.ingredientNameTextView = null;
    target.priceTitleExtraInfo = null;
    target.recipeInfoLayout = null;
  }
}
