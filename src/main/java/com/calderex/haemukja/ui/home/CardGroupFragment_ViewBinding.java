/*
 * Connects CardGroupFragment's three view fields to the views in an inflated layout, looked up by
 * resource id. A view that is missing or has the wrong type makes the constructor throw. unbind
 * nulls the fields, and it works once per binding.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class CardGroupFragment_ViewBinding implements Unbinder {
  private CardGroupFragment target;

  public CardGroupFragment_ViewBinding(CardGroupFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when the id is absent or the view has
    // the wrong class.
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'mainRecyclerView'", RecyclerView.class);
    target.homeRefreshView = Utils.findRequiredViewAsType(source, R.id.magazine_refresh, "field 'homeRefreshView'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    CardGroupFragment target = this.target;
    // A second call to unbind finds target already null and throws, which stops the bindings from
    // being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRecyclerView = null;
    target.homeRefreshView = null;
    target.loadingView = null;
  }
}
