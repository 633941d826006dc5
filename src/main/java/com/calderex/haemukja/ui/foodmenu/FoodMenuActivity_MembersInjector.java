/*
 * Supplies a FoodMenuActivity with its dependencies through Dagger's MembersInjector contract. The
 * five providers are captured once at construction. Each injectMembers call then pulls from them:
 * first the five fields the activity inherits, written through HaemukjaActivity_MembersInjector's
 * static helpers, then the activity's own haemukjaApi and picasso fields. The static inject
 * methods assign fields directly, so those fields must stay reachable from this package.
 */
package com.calderex.haemukja.ui.foodmenu;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FoodMenuActivity_MembersInjector implements MembersInjector<FoodMenuActivity> {
  /**
   * Each provider is queried on every injectMembers call rather than once here, so the provider's
   * own scoping decides whether repeated injections share instances.
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public FoodMenuActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  public static MembersInjector<FoodMenuActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    return new FoodMenuActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(FoodMenuActivity instance) {
    // The base activity's five fields are set before this class's own two, so the inherited state
    // is in place first.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    // The api and Picasso providers are each asked a second time here, once for the inherited
    // field and once for this class's own field of the same type.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectHaemukjaApi(FoodMenuActivity instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(FoodMenuActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
