/*
 * Dagger members injector for SearchMainFragment: each injectMembers call takes one value from
 * each provider and assigns it to the matching field through the public static setters.
 */
package com.calderex.haemukja.ui.search;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's haemukjaApi and picasso fields from their providers.
 */
public final class SearchMainFragment_MembersInjector implements MembersInjector<SearchMainFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public SearchMainFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SearchMainFragment> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    return new SearchMainFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SearchMainFragment instance) {
    // The setters write the fields directly, which works because the fields are protected and this
    // class is in the same package.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(SearchMainFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(SearchMainFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
