/*
 * Sets the fragment's two @Inject fields, haemukjaApi and picasso, from Dagger providers supplied
 * at construction.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailRecommendFragment_MembersInjector implements MembersInjector<RecipeDetailRecommendFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public RecipeDetailRecommendFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  /**
   * Factory equivalent to calling the constructor.
   */
  public static MembersInjector<RecipeDetailRecommendFragment> create(Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider) {
    return new RecipeDetailRecommendFragment_MembersInjector(haemukjaApiProvider, picassoProvider);
  }

  @Override
  public void injectMembers(RecipeDetailRecommendFragment instance) {
    // Each call asks the providers again, so whether instances are shared depends on how those
    // providers are scoped.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * These helpers assign the fields directly, which works because the fields are protected and
   * this class is in the fragment's package.
   */
  public static void injectHaemukjaApi(RecipeDetailRecommendFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(RecipeDetailRecommendFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
