/*
 * Connects a HealthHeartView holder to one health section. The constructor finds the icon and the
 * tag FlowLayout inside the source view and stores them in the holder. unbind clears both fields
 * and the holder reference, and it can run only once.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import org.apmem.tools.layouts.FlowLayout;

public class RecipeDetailTipFragmnet$HealthHeartView_ViewBinding implements Unbinder {
  private RecipeDetailTipFragmnet.HealthHeartView target;

  public RecipeDetailTipFragmnet$HealthHeartView_ViewBinding(RecipeDetailTipFragmnet.HealthHeartView target, View source) {
    this.target = target;

    target.healthIcon = Utils.findRequiredViewAsType(source, R.id.health_icon, "field 'healthIcon'", ImageView.class);
    // The FlowLayout is where the tag views for this section are added later.
    target.healthView = Utils.findRequiredViewAsType(source, R.id.health_view, "field 'healthView'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    RecipeDetailTipFragmnet.HealthHeartView target = this.target;
    // A repeated unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.healthIcon = null;
    target.healthView = null;
  }
}
