/*
 * Looks up the activity's back button and releases it on unbind. The one-argument constructor
 * searches from the window's decor view, so it needs the content view to be set already. unbind
 * clears its target first, so a second call throws IllegalStateException.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class ShareFoodMaterialActivity_ViewBinding implements Unbinder {
  private ShareFoodMaterialActivity target;

  public ShareFoodMaterialActivity_ViewBinding(ShareFoodMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareFoodMaterialActivity_ViewBinding(ShareFoodMaterialActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareFoodMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
  }
}
