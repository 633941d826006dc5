/*
 * Binds a CategoryFragment's three view fields to views found by id under a given root, and nulls
 * them again on unbind.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted field name goes into that error.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'loadingView'", LoadingView.class);
    target.categoryRefresh = Utils.findRequiredViewAsType(source, R.id.category_refresh, "field 'categoryRefresh'", SwipeRefreshLayout.class);
    target.mainRecyclerview = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'mainRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.categoryRefresh = null;
    target.mainRecyclerview = null;
  }
}
