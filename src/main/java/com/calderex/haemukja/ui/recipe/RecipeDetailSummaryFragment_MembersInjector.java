/*
 * Sets the fragment's three injected fields (API client, Picasso, auth) from providers.
 * injectMembers takes one instance from each provider per call and assigns it through the static
 * setters, and component.inject in the fragment's onActivityCreated depends on this.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailSummaryFragment_MembersInjector implements MembersInjector<RecipeDetailSummaryFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  /**
   * The providers are kept and asked again on each injectMembers call, not at construction.
   */
  public RecipeDetailSummaryFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider, Provider<HaemukjaAuth> haemukjaAuthProvider) {  
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  @Override
  public void injectMembers(RecipeDetailSummaryFragment instance) {  
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  /**
   * create is a static factory that only wraps the three providers in a new injector.
   */
  public static MembersInjector<RecipeDetailSummaryFragment> create(Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider, Provider<HaemukjaAuth> haemukjaAuthProvider) {  
    return new RecipeDetailSummaryFragment_MembersInjector(haemukjaApiProvider, picassoProvider, haemukjaAuthProvider);
  }

  /**
   * The static setters write straight into the fragment's fields, so those fields cannot be
   * private.
   */
  public static void injectHaemukjaApi(RecipeDetailSummaryFragment instance, HaemukjaApi haemukjaApi) {  
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(RecipeDetailSummaryFragment instance, Picasso picasso) {  
    instance.picasso = picasso;
  }

  public static void injectHaemukjaAuth(RecipeDetailSummaryFragment instance, HaemukjaAuth haemukjaAuth) {  
    instance.haemukjaAuth = haemukjaAuth;
  }
}
