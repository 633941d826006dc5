/*
 * Binds the tab layout and pager of HomeMainFragment from its view and nulls them on unbind. A
 * missing or mistyped view fails at construction.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;

import screwdriver.ui.NoneSwipeViewPager;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  @UiThread
  public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
    this.target = target;

    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", TabLayout.class);
    target.mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mainPager'", NoneSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    // Because target is cleared first, the binding can be released only once; a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
    target.mainPager = null;
  }
}
