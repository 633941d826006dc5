/*
 * Looks up this activity's toolbar and its shadow view in the window's decor view and assigns them
 * to its fields. unbind nulls them, and calling unbind a second time throws.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class MagazineFilterActivity_ViewBinding implements Unbinder {
  private MagazineFilterActivity target;

  public MagazineFilterActivity_ViewBinding(MagazineFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MagazineFilterActivity_ViewBinding(MagazineFilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The shadow needs no cast, so a plain required lookup is enough.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    MagazineFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarShadow = null;
  }
}
