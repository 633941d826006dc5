/*
 * Looks up the banner row's view pager and page indicator by id in a row view, stores them on the
 * holder, and clears them again in unbind. The holder's fields are only usable between the
 * constructor and unbind.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.WrapContentViewPager;

public final class StoryListAdapter$CardBannerViewHolder_ViewBinding implements Unbinder {
  private StoryListAdapter.CardBannerViewHolder target;

  @UiThread
  public StoryListAdapter$CardBannerViewHolder_ViewBinding(StoryListAdapter.CardBannerViewHolder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrapContentViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'indicator'", DotsPageIndicator.class);
  }

  @Override
  public void unbind() {
    StoryListAdapter.CardBannerViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
