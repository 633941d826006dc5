/*
 * Binds the sticky header holder's single title field to the view with id main_theme and clears it
 * on unbind.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class MagazineListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MagazineListAdapter.HeaderHolder target;

  public MagazineListAdapter$HeaderHolder_ViewBinding(MagazineListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.main_theme, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the method release the view and
    // still reject a repeated call.
    MagazineListAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
