/*
 * Connects an item row's title, icon and layout views to its holder. Each lookup requires the view
 * to exist with the stated class. unbind clears the stored target before nulling all three fields,
 * so any later unbind throws IllegalStateException instead of touching a released holder.
 */
package com.calderex.haemukja.ui.recipe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class ShareDialogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShareDialogAdapter.ItemViewHolder target;

  public ShareDialogAdapter$ItemViewHolder_ViewBinding(ShareDialogAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShareDialogAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.icon = null;
    target.layout = null;
  }
}
