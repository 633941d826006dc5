/*
 * Fills a MaterialPriceActivity's injected fields from five providers. injectMembers first sets
 * the fields declared on HaemukjaActivity through its injector and then sets this class's own
 * haemukjaApi and picasso fields. Each get() call asks its provider again, so the API and Picasso
 * providers are each queried twice per injection. Whether both calls return the same instance
 * depends on how those providers are scoped.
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

public final class MaterialPriceActivity_MembersInjector implements MembersInjector<MaterialPriceActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public MaterialPriceActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  public static MembersInjector<MaterialPriceActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    return new MaterialPriceActivity_MembersInjector(
        haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  /**
   * The base-class fields are set before the subclass fields, matching the order of the class
   * hierarchy.
   */
  @Override
  public void injectMembers(MaterialPriceActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * These static setters write the package-visible fields directly, which is why the activity's
   * injected fields are not private.
   */
  public static void injectHaemukjaApi(MaterialPriceActivity instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(MaterialPriceActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
