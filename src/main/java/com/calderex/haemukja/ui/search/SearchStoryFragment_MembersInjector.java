/*
 * Dagger member injector for SearchStoryFragment. It keeps one provider per injected field and, in
 * injectMembers, takes a value from each and writes it straight into the fragment, so those fields
 * must be visible within the package.
 */
package com.calderex.haemukja.ui.search;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's haemukjaApi and picasso fields from their providers.
 */
public final class SearchStoryFragment_MembersInjector implements MembersInjector<SearchStoryFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public SearchStoryFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SearchStoryFragment> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    return new SearchStoryFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SearchStoryFragment instance) {
    // Each call asks its provider for a value: the API is set first, then the image loader.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so a field can also be set from a value already in hand without going through the
   * providers.
   */
  public static void injectHaemukjaApi(SearchStoryFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(SearchStoryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
