/*
 * Looks up the four views of UserLikedListActivity by id under a root view and stores them in its
 * fields, then clears them on unbind. findRequiredViewAsType fails when a view is missing or of
 * the wrong type, and the string names the field in that error.
 */
package com.calderex.haemukja.ui.post;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class UserLikedListActivity_ViewBinding implements Unbinder {
  private UserLikedListActivity target;

  public UserLikedListActivity_ViewBinding(UserLikedListActivity target) {
    // Uses the window's decor view as root, so any id in the content view set by the activity is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UserLikedListActivity_ViewBinding(UserLikedListActivity target, View source) {
    this.target = target;

    target.userRecyclerview = Utils.findRequiredViewAsType(source, R.id.user_recyclerview, "field 'userRecyclerview'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.userRefresh = Utils.findRequiredViewAsType(source, R.id.user_refresh, "field 'userRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserLikedListActivity target = this.target;
    // unbind works once; a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.userRecyclerview = null;
    target.toolbar = null;
    target.loadingView = null;
    target.userRefresh = null;
  }
}
