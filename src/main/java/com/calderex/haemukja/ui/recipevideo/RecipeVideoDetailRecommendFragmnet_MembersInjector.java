/*
 * Fills RecipeVideoDetailRecommendFragmnet's haemukjaApi and picasso fields from two providers.
 * create wraps the providers, and each injectMembers call calls get on each provider, storing the
 * API first and then Picasso through the static setters.
 */
package com.calderex.haemukja.ui.recipevideo;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's haemukjaApi and picasso fields from their providers.
 */
public final class RecipeVideoDetailRecommendFragmnet_MembersInjector implements MembersInjector<RecipeVideoDetailRecommendFragmnet> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  public RecipeVideoDetailRecommendFragmnet_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RecipeVideoDetailRecommendFragmnet> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider) {
    return new RecipeVideoDetailRecommendFragmnet_MembersInjector(haemukjaApiProvider,
        picassoProvider);
  }

  @Override
  public void injectMembers(RecipeVideoDetailRecommendFragmnet instance) {
    // Providers are queried on every injection, so the fragment receives whatever instance each
    // provider returns at that moment.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(RecipeVideoDetailRecommendFragmnet instance,
      HaemukjaApi haemukjaApi) {
    // Direct field assignment works because the fields are protected and this class shares their
    // package.
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(RecipeVideoDetailRecommendFragmnet instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
