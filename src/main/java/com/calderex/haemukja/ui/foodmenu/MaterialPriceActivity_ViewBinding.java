/*
 * Connects MaterialPriceActivity's five view fields to views found by resource id and clears them
 * again on unbind. A lookup fails with an exception naming the field if a view is missing or has
 * the wrong type.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class MaterialPriceActivity_ViewBinding implements Unbinder {
  private MaterialPriceActivity target;

  public MaterialPriceActivity_ViewBinding(MaterialPriceActivity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialPriceActivity_ViewBinding(MaterialPriceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbarTitle, "field 'actionbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialPriceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.toolbarShadow = null;
    target.loadingView = null;
    target.actionbarTitle = null;
  }
}
