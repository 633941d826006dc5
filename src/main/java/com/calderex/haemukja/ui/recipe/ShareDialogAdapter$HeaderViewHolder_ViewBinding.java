/*
 * Connects a header row's title TextView to its holder, and the view must be present in the row.
 * unbind drops the target first and then nulls the field, so calling it twice throws
 * IllegalStateException.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class ShareDialogAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ShareDialogAdapter.HeaderViewHolder target;

  public ShareDialogAdapter$HeaderViewHolder_ViewBinding(ShareDialogAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialogAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
