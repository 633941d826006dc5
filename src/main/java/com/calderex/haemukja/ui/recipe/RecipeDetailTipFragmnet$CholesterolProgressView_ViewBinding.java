/*
 * Connects a CholesterolProgressView holder to one nutrient row. The constructor looks up the name
 * text and the progress view inside the source view and stores them in the holder's fields. unbind
 * clears those fields again and releases the holder, and it may run only once per binding.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.NutrientDrawView;

public class RecipeDetailTipFragmnet$CholesterolProgressView_ViewBinding implements Unbinder {
  private RecipeDetailTipFragmnet.CholesterolProgressView target;

  public RecipeDetailTipFragmnet$CholesterolProgressView_ViewBinding(RecipeDetailTipFragmnet.CholesterolProgressView target,
      View source) {
    this.target = target;

    target.nutrientName = Utils.findRequiredViewAsType(source, R.id.nutrient_name, "field 'nutrientName'", TextView.class);
    // Each lookup is required, so the source layout must contain both ids with these exact view
    // types or binding fails here.
    target.nutrientDrawView = Utils.findRequiredViewAsType(source, R.id.nutrient_progress, "field 'nutrientDrawView'", NutrientDrawView.class);
  }

  @Override
  public void unbind() {
    RecipeDetailTipFragmnet.CholesterolProgressView target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nutrientName = null;
    target.nutrientDrawView = null;
  }
}
