/*
 * Butter Knife binding for RecentKeywordFragment. The constructor finds three views under the root
 * and stores them in the fragment's fields, and unbind clears them and forgets the fragment.
 */
package com.calderex.haemukja.ui.search2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

/**
 * Binds the list, the empty message and the clear button of RecentKeywordFragment.
 */
public class RecentKeywordFragment_ViewBinding implements Unbinder {
  private RecentKeywordFragment target;

  public RecentKeywordFragment_ViewBinding(RecentKeywordFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, naming the quoted field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.recent_keyword_empty, "field 'emptyView'", TextView.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.recent_keyword_clear, "field 'clearButton'", Button.class);
  }

  @Override
  public void unbind() {
    RecentKeywordFragment target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.clearButton = null;
  }
}
