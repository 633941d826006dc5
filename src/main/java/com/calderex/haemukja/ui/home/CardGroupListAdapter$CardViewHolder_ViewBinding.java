/*
 * Looks up the card holder's view pager and its dots indicator in the row view and stores them on
 * the holder. unbind later clears both references, and it can succeed only once per binding.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import screwdriver.ui.DotsPageIndicator;
import screwdriver.ui.WrapContentViewPager;

public final class CardGroupListAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardGroupListAdapter.CardViewHolder target;

  public CardGroupListAdapter$CardViewHolder_ViewBinding(CardGroupListAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrapContentViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'indicator'", DotsPageIndicator.class);
  }

  @Override
  public void unbind() {
    CardGroupListAdapter.CardViewHolder target = this.target;
    // Clearing target first means that a second unbind on this binding throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
