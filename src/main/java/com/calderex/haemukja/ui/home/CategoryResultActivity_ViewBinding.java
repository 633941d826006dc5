/*
 * Binds CategoryResultActivity's toolbar, list, refresh layout and toolbar shadow by id, and nulls
 * them on unbind. The one-argument constructor searches the whole window.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class CategoryResultActivity_ViewBinding implements Unbinder {
  private CategoryResultActivity target;

  public CategoryResultActivity_ViewBinding(CategoryResultActivity target) {
    // The decor view only contains the layout after setContentView, so this must be called after
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryResultActivity_ViewBinding(CategoryResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainRecyclerview = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'mainRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // toolbarShadow is a plain View field, so no type check is needed beyond the view being
    // present.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    CategoryResultActivity target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainRecyclerview = null;
    target.refreshLayout = null;
    target.toolbarShadow = null;
  }
}
