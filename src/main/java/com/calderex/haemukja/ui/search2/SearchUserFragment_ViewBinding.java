/*
 * Looks up the four views SearchUserFragment needs inside its inflated layout and assigns them to
 * the fragment's fields. unbind clears them again. Each lookup uses findRequiredViewAsType, which
 * fails and names the quoted field if the id is missing or the view has the wrong type.
 */
package com.calderex.haemukja.ui.search2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    target.searchUserRecyclerview = Utils.findRequiredViewAsType(source, R.id.search_user_recyclerview, "field 'searchUserRecyclerview'", RecyclerView.class);
    target.searchUserRefresh = Utils.findRequiredViewAsType(source, R.id.search_user_refresh, "field 'searchUserRefresh'", SwipeRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyFrame = Utils.findRequiredViewAsType(source, R.id.empty_frame, "field 'emptyFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    // unbind works only once. target is nulled first, so a second call throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchUserRecyclerview = null;
    target.searchUserRefresh = null;
    target.emptyView = null;
    target.emptyFrame = null;
  }
}
