/*
 * Binds the banner row holder's banner view and benefit text to views under the source view, and
 * clears both in unbind, which may run only once.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import ezy.ui.view.BannerView;

public class HaemukjaStoreHomeTabAdapter$CardBannerViewHolder_ViewBinding implements Unbinder {
  private HaemukjaStoreHomeTabAdapter.CardBannerViewHolder target;

  public HaemukjaStoreHomeTabAdapter$CardBannerViewHolder_ViewBinding(
      HaemukjaStoreHomeTabAdapter.CardBannerViewHolder target, View source) {
    this.target = target;

    // The banner field is looked up under the id banner2, not an id matching its name; a layout
    // without that id makes this constructor throw.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'bannerView'", BannerView.class);
    target.textBenefit = Utils.findRequiredViewAsType(source, R.id.text_benefit, "field 'textBenefit'", TextView.class);
  }

  @Override
  public void unbind() {
    HaemukjaStoreHomeTabAdapter.CardBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.textBenefit = null;
  }
}
