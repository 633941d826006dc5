/*
 * Dagger members injector that takes a HaemukjaApi and a Picasso from their providers and writes
 * them straight into the fields of a SearchProductFragment. injectMembers calls get on each
 * provider once per call and passes the values to the two static setters, which other code can
 * also call directly with values of its own.
 */
package com.calderex.haemukja.ui.search2;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's haemukjaApi and picasso fields from their providers.
 */
public final class SearchProductFragment_MembersInjector implements MembersInjector<SearchProductFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public SearchProductFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SearchProductFragment> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    return new SearchProductFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SearchProductFragment instance) {
    // The api field is set before picasso, and neither setter checks its argument, so a null from
    // a provider is stored as is.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(SearchProductFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(SearchProductFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
