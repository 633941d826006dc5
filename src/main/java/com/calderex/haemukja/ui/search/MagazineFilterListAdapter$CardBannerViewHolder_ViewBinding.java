/*
 * Looks up the banner row's view pager and dot indicator in the inflated row view and stores them
 * into the holder's fields. unbind clears those fields again.
 */
package com.calderex.haemukja.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.WrapContentViewPager;

public final class MagazineFilterListAdapter$CardBannerViewHolder_ViewBinding implements Unbinder {
  private MagazineFilterListAdapter.CardBannerViewHolder target;

  public MagazineFilterListAdapter$CardBannerViewHolder_ViewBinding(
      MagazineFilterListAdapter.CardBannerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent or the view has another type. The
    // quoted field text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrapContentViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'indicator'", DotsPageIndicator.class);
  }

  @Override
  public void unbind() {
    MagazineFilterListAdapter.CardBannerViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
