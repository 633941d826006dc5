/*
 * Supplies the fragment's picasso field from a Provider. The constructor or create keeps the
 * provider, and injectMembers calls get() and passes the result to the static injectPicasso, which
 * assigns the field directly. The field therefore cannot be private, and it is set only when
 * injection runs.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaemukjaStoreProductDetailInfoFragment_MembersInjector implements MembersInjector<HaemukjaStoreProductDetailInfoFragment> {
  private final Provider<Picasso> picassoProvider;

  public HaemukjaStoreProductDetailInfoFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<HaemukjaStoreProductDetailInfoFragment> create(
      Provider<Picasso> picassoProvider) {
    return new HaemukjaStoreProductDetailInfoFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(HaemukjaStoreProductDetailInfoFragment instance) {
    // get() runs again on every injectMembers call. Whether each call returns the same Picasso
    // instance depends on how the provider is scoped.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(HaemukjaStoreProductDetailInfoFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
