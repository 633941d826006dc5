/*
 * Connects CardMoreActivity's view fields to views in its window. The one-argument constructor
 * searches from the window's decor view and the other from any given root, filling the search
 * button, app bar, toolbar and shadow fields by id. unbind nulls those fields and clears the held
 * target, so it can succeed only once.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.calderex.haemukja.R;

public class CardMoreActivity_ViewBinding implements Unbinder {
  private CardMoreActivity target;

  public CardMoreActivity_ViewBinding(CardMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardMoreActivity_ViewBinding(CardMoreActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source, and the typed lookups also throw if the
    // view has another type.
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    CardMoreActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
    target.appbar = null;
    target.toolbar = null;
    target.toolbarShadow = null;
  }
}
