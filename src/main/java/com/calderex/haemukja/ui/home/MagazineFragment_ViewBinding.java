/*
 * Looks up the three list, refresh and loading views by id in a layout and stores them in the
 * fragment. unbind clears them again. Each lookup fails with an exception when the id is missing
 * or the view has a different type.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class MagazineFragment_ViewBinding implements Unbinder {
  private MagazineFragment target;

  @UiThread
  public MagazineFragment_ViewBinding(MagazineFragment target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails.
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recyclerview, "field 'mainRecyclerView'", RecyclerView.class);
    target.homeRefreshView = Utils.findRequiredViewAsType(source, R.id.magazine_refresh, "field 'homeRefreshView'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MagazineFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is what the null checks in its posted
    // refresh tasks guard against.
    target.mainRecyclerView = null;
    target.homeRefreshView = null;
    target.loadingView = null;
  }
}
