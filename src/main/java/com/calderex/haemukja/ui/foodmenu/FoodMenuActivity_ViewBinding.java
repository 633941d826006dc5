/*
 * Connects FoodMenuActivity's view fields to the views in its layout and later releases them. The
 * constructor looks up eight ids under a root view and writes each result into the activity.
 * unbind clears the same fields so the activity stops holding those views. The single-argument
 * form reads the window's decor view, so it must run after the layout has been set.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoViewWidget;

public class FoodMenuActivity_ViewBinding implements Unbinder {
  private FoodMenuActivity target;

  public FoodMenuActivity_ViewBinding(FoodMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoodMenuActivity_ViewBinding(FoodMenuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view is not of the given class. A layout missing any of these ids therefore
    // fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // toolbarShadow is kept as a plain View, so no type check is made for it.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.materialPriceBtn = Utils.findRequiredViewAsType(source, R.id.materialPriceBtn, "field 'materialPriceBtn'", Button.class);
    target.materialPriceBtnLayout = Utils.findRequiredViewAsType(source, R.id.materialPriceBtnLayout, "field 'materialPriceBtnLayout'", LinearLayout.class);
    target.recipeVideoview = Utils.findRequiredViewAsType(source, R.id.recipe_videoview, "field 'recipeVideoview'", RecipeVideoViewWidget.class);
  }

  @Override
  public void unbind() {
    FoodMenuActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.toolbarShadow = null;
    target.refresh = null;
    target.loadingView = null;
    target.materialPriceBtn = null;
    target.materialPriceBtnLayout = null;
    target.recipeVideoview = null;
  }
}
