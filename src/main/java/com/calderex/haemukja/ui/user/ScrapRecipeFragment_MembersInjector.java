/*
 * Sets ScrapRecipeFragment's picasso and haemukjaApi fields from two providers. injectMembers
 * calls get() on each provider and passes the value to the static setters, which write the fields
 * directly.
 */
package com.calderex.haemukja.ui.user;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScrapRecipeFragment_MembersInjector implements MembersInjector<ScrapRecipeFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public ScrapRecipeFragment_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<HaemukjaApi> haemukjaApiProvider) {
    this.picassoProvider = picassoProvider;
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<ScrapRecipeFragment> create(Provider<Picasso> picassoProvider,
      Provider<HaemukjaApi> haemukjaApiProvider) {
    return new ScrapRecipeFragment_MembersInjector(picassoProvider, haemukjaApiProvider);
  }

  @Override
  public void injectMembers(ScrapRecipeFragment instance) {
    injectPicasso(instance, picassoProvider.get());
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  /**
   * Public and static, so other code can set the field without building an injector; it assigns
   * whatever is passed, null included.
   */
  public static void injectPicasso(ScrapRecipeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectHaemukjaApi(ScrapRecipeFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
