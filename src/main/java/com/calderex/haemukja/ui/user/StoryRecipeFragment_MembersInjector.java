/*
 * Fills StoryRecipeFragment's two @Inject fields, picasso and haemukjaApi, from providers. create
 * only wraps the providers. Each injectMembers call takes one value from each provider and assigns
 * it through the static setters, which write the package-visible fields directly.
 */
package com.calderex.haemukja.ui.user;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryRecipeFragment_MembersInjector implements MembersInjector<StoryRecipeFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public StoryRecipeFragment_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<HaemukjaApi> haemukjaApiProvider) {
    this.picassoProvider = picassoProvider;
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<StoryRecipeFragment> create(
      Provider<Picasso> picassoProvider, Provider<HaemukjaApi> haemukjaApiProvider) {
    return new StoryRecipeFragment_MembersInjector(picassoProvider, haemukjaApiProvider);
  }

  @Override
  public void injectMembers(StoryRecipeFragment instance) {
    // get() is called on every injection; whether the same Picasso or API instance comes back
    // depends on how the provider is scoped.
    injectPicasso(instance, picassoProvider.get());
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  public static void injectPicasso(StoryRecipeFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectHaemukjaApi(StoryRecipeFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
