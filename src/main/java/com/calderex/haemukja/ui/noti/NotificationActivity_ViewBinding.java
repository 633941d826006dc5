/*
 * Binds NotificationActivity's list, toolbar, refresh layout, empty-state layout and toolbar
 * shadow from a root view, and clears them on unbind. Each lookup throws if the id is missing or
 * the view has the wrong type. unbind may run only once per binding.
 */
package com.calderex.haemukja.ui.noti;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Defaults the root to the window's decor view so that lookups cover the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.notiRecyclerview = Utils.findRequiredViewAsType(source, R.id.noti_recyclerview, "field 'notiRecyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.notiRefresh = Utils.findRequiredViewAsType(source, R.id.noti_refresh, "field 'notiRefresh'", SwipeRefreshLayout.class);
    target.notiEmpty = Utils.findRequiredViewAsType(source, R.id.noti_empty, "field 'notiEmpty'", RelativeLayout.class);
    // toolbarShadow is a plain View field, so only its presence is checked, not its type.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notiRecyclerview = null;
    target.toolbar = null;
    target.notiRefresh = null;
    target.notiEmpty = null;
    target.toolbarShadow = null;
  }
}
