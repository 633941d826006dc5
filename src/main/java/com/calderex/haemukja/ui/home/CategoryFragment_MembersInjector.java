/*
 * Fills a CategoryFragment's injected fields from two providers. injectMembers pulls one
 * HaemukjaApi and one Picasso and assigns each through a static setter, and those setters can also
 * be called on their own.
 */
package com.calderex.haemukja.ui.home;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public CategoryFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider) {
    return new CategoryFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // Each injection asks the provider again, so whether the fragment shares an instance with
    // other objects depends on how the provider is scoped, not on this class.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(CategoryFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(CategoryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
