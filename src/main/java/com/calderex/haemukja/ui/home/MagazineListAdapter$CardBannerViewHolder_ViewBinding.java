/*
 * Connects a CardBannerViewHolder to its inflated row. The constructor finds the pager and the
 * dots indicator by id and stores them in the holder's fields, and unbind later releases both.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.WrapContentViewPager;

public final class MagazineListAdapter$CardBannerViewHolder_ViewBinding implements Unbinder {
  private MagazineListAdapter.CardBannerViewHolder target;

  public MagazineListAdapter$CardBannerViewHolder_ViewBinding(
      final MagazineListAdapter.CardBannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails while the holder is being built rather than when it is first used.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrapContentViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'indicator'", DotsPageIndicator.class);
  }

  @Override
  public void unbind() {
    MagazineListAdapter.CardBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
