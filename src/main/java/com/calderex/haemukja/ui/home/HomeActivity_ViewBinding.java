/*
 * Looks up the home screen's views in an inflated hierarchy, stores them on the activity's fields,
 * and clears them again on unbind. One binding serves one target, and after unbind it refuses to
 * run a second time.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;

import screwdriver.ui.NoneSwipeViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // whole window is reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name only labels that error, so a layout change that drops one of these ids fails here at
    // construction.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", TabLayout.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", NoneSwipeViewPager.class);
    // toolbarShadow accepts any View, so its layout element can change type without breaking this
    // lookup.
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.iconMainLogo = Utils.findRequiredViewAsType(source, R.id.icon_main_logo, "field 'iconMainLogo'", ImageView.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottomContainer, "field 'bottomContainer'", LinearLayout.class);
    target.fabSearchBtn = Utils.findRequiredViewAsType(source, R.id.fab_search_btn, "field 'fabSearchBtn'", FloatingActionButton.class);
    target.notiBadge = Utils.findRequiredViewAsType(source, R.id.noti_badge, "field 'notiBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.appbar = null;
    target.toolbar = null;
    target.mainTab = null;
    target.mainPager = null;
    target.toolbarShadow = null;
    target.iconMainLogo = null;
    target.bottomContainer = null;
    target.fabSearchBtn = null;
    target.notiBadge = null;
  }
}
