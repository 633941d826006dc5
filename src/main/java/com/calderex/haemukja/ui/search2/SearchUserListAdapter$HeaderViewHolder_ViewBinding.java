/*
 * Binds the header row's result-count TextView by id and clears it on unbind. A missing view fails
 * the lookup with the field name, and unbinding twice throws IllegalStateException.
 */
package com.calderex.haemukja.ui.search2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public final class SearchUserListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private SearchUserListAdapter.HeaderViewHolder target;

  public SearchUserListAdapter$HeaderViewHolder_ViewBinding(SearchUserListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.resultCountView = Utils.findRequiredViewAsType(source, R.id.result_count_view, "field 'resultCountView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchUserListAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultCountView = null;
  }
}
