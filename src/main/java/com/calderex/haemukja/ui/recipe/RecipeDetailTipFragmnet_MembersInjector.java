/*
 * Fills three injected fields of RecipeDetailTipFragmnet: Picasso, HaemukjaApi and HaemukjaAuth.
 * The values come from providers given at construction. injectMembers asks each provider for a
 * value when it is called and writes it straight into the fragment, in the order picasso, API,
 * auth. The static inject methods set one field from a value already in hand, and create builds
 * the same object as the constructor.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailTipFragmnet_MembersInjector implements MembersInjector<RecipeDetailTipFragmnet> {
  /**
   * Providers are held instead of values, so each injectMembers call uses whatever the provider
   * returns at that moment.
   */
  private final Provider<Picasso> picassoProvider;

  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public RecipeDetailTipFragmnet_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.picassoProvider = picassoProvider;
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<RecipeDetailTipFragmnet> create(Provider<Picasso> picassoProvider,
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new RecipeDetailTipFragmnet_MembersInjector(picassoProvider, haemukjaApiProvider, haemukjaAuthProvider);
  }

  @Override
  public void injectMembers(RecipeDetailTipFragmnet instance) {
    injectPicasso(instance, picassoProvider.get());
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  /**
   * The field is written directly, so it must not be private and must be visible from this
   * package.
   */
  public static void injectPicasso(RecipeDetailTipFragmnet instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectHaemukjaApi(RecipeDetailTipFragmnet instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectHaemukjaAuth(RecipeDetailTipFragmnet instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }
}
