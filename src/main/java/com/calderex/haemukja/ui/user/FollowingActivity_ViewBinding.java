/*
 * Assigns FollowingActivity's four annotated view fields by finding each id under a root view and
 * casting it to the declared type, and clears them in unbind. The single-argument constructor
 * searches the window's decor view, so it only finds views once setContentView has run.
 * findRequiredViewAsType throws if an id is absent or has the wrong type.
 */
package com.calderex.haemukja.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class FollowingActivity_ViewBinding implements Unbinder {
  private FollowingActivity target;

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.followingEmptyText = Utils.findRequiredViewAsType(source, R.id.followingEmptyText, "field 'followingEmptyText'", TextView.class);
    target.followingRecyclerview = Utils.findRequiredViewAsType(source, R.id.followingRecyclerview, "field 'followingRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingActivity target = this.target;
    // Nulling target before the fields makes unbind single-use; calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.followingEmptyText = null;
    target.followingRecyclerview = null;
    target.refreshLayout = null;
  }
}
