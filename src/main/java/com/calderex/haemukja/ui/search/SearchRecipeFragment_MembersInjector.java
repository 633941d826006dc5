/*
 * Fills the fragment's two injected fields from providers. For each call, injectMembers takes one
 * value from each provider and assigns haemukjaApi first, then picasso. The static inject methods
 * write the fields directly, which works because those fields are protected and this class is in
 * the fragment's package.
 */
package com.calderex.haemukja.ui.search;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecipeFragment_MembersInjector implements MembersInjector<SearchRecipeFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;
  private final Provider<Picasso> picassoProvider;

  public SearchRecipeFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SearchRecipeFragment> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    return new SearchRecipeFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SearchRecipeFragment instance) {
    // get() is called on every injection, so whether fragments share an instance depends on how
    // each provider is scoped.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(SearchRecipeFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(SearchRecipeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
