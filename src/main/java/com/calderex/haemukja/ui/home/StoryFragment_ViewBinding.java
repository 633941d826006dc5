/*
 * Binds StoryFragment's three @BindView fields to views found under the inflated root and clears
 * them on unbind. findRequiredViewAsType throws if an id is missing or the view has another type,
 * so layout and field types must match.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class StoryFragment_ViewBinding implements Unbinder {
  private StoryFragment target;

  public StoryFragment_ViewBinding(StoryFragment target, View source) {
    this.target = target;

    target.feedView = Utils.findRequiredViewAsType(source, R.id.feed_view, "field 'feedView'", RecyclerView.class);
    target.feedRefresh = Utils.findRequiredViewAsType(source, R.id.feed_refresh, "field 'feedRefresh'", SwipeRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    StoryFragment target = this.target;
    // unbind works once; target is nulled right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedView = null;
    target.feedRefresh = null;
    target.loadingView = null;
  }
}
