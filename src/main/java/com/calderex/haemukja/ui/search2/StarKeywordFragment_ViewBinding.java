/*
 * Binds StarKeywordFragment's loadingView and recyclerView to the views with ids loading and
 * recycler inside the given root, and clears both on unbind. Each lookup throws if its view is
 * absent or of the wrong type, so the fragment's layout must contain both. A second unbind throws
 * IllegalStateException, because the first one nulls target.
 */
package com.calderex.haemukja.ui.search2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LoadingView;

public class StarKeywordFragment_ViewBinding implements Unbinder {
  private StarKeywordFragment target;

  @UiThread
  public StarKeywordFragment_ViewBinding(StarKeywordFragment target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarKeywordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.recyclerView = null;
  }
}
