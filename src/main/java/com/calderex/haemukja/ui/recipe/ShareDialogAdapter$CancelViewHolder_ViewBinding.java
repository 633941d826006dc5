/*
 * Connects a cancel row's views to its holder and later releases them. The constructor looks up
 * the title TextView and the ConstraintLayout in the row view, and each must exist with that type.
 * unbind clears its own target reference before nulling both fields, so a second call throws
 * IllegalStateException.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class ShareDialogAdapter$CancelViewHolder_ViewBinding implements Unbinder {
  private ShareDialogAdapter.CancelViewHolder target;

  public ShareDialogAdapter$CancelViewHolder_ViewBinding(ShareDialogAdapter.CancelViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShareDialogAdapter.CancelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.layout = null;
  }
}
