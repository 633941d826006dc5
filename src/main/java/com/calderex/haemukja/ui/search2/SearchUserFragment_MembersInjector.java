/*
 * Supplies SearchUserFragment's two injected fields from providers. injectMembers pulls one
 * HaemukjaApi and one Picasso and writes them straight into the fragment's protected fields. The
 * static inject methods can also set either field alone, without a provider.
 */
package com.calderex.haemukja.ui.search2;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public SearchUserFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider) {
    return new SearchUserFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    // Fields are filled in declaration order. Neither value is checked for null here.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(SearchUserFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(SearchUserFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
