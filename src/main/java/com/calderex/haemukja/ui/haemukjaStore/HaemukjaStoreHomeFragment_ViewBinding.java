/*
 * Connects the store home fragment's fields and search click handler to views in an inflated
 * layout. The constructor looks up each required view by id and assigns it to its field, throwing
 * if a view is missing or has the wrong type. It also installs a debounced click listener that
 * calls searchClicked. unbind reverses all of this, and it may be called only once per binding.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calderex.haemukja.R;

public class HaemukjaStoreHomeFragment_ViewBinding implements Unbinder {
  private HaemukjaStoreHomeFragment target;

  /**
   * The search view is kept here so that unbind can detach its click listener.
   */
  private View imageViewSearch;

  @UiThread
  public HaemukjaStoreHomeFragment_ViewBinding(HaemukjaStoreHomeFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.btnOpenMyPage = Utils.findRequiredViewAsType(source, R.id.imageView_mypage, "field 'btnOpenMyPage'", ImageView.class);
    target.btnOpenCart = Utils.findRequiredViewAsType(source, R.id.imageView_cart, "field 'btnOpenCart'", ImageView.class);
    target.textCartCount = Utils.findRequiredViewAsType(source, R.id.cart_count, "field 'textCartCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageView_search, "method 'searchClicked'");
    imageViewSearch = view;
    // The debouncing listener drops clicks that arrive too soon after the one before, so rapid
    // taps do not open search more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HaemukjaStoreHomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.btnOpenMyPage = null;
    target.btnOpenCart = null;
    target.textCartCount = null;

    // Detaching the listener stops a click on the old view from calling searchClicked after
    // unbind.
    imageViewSearch.setOnClickListener(null);
    imageViewSearch = null;
  }
}
