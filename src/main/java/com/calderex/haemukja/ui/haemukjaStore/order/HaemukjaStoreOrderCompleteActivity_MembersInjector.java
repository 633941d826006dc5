/*
 * Fills in the dependencies that HaemukjaStoreOrderCompleteActivity inherits from
 * HaemukjaActivity. It keeps one Provider for each of the five dependencies, passed to the
 * constructor or to create(). injectMembers asks each provider for a value and hands it to the
 * matching static setter on HaemukjaActivity_MembersInjector, so this activity adds no injected
 * fields of its own.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HaemukjaStoreOrderCompleteActivity_MembersInjector
    implements MembersInjector<HaemukjaStoreOrderCompleteActivity> {
  /**
   * Providers are stored rather than values, so get() runs on every injectMembers call; whether it
   * returns a shared or a new instance depends on the provider's binding.
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public HaemukjaStoreOrderCompleteActivity_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, with the same parameter order.
   */
  public static MembersInjector<HaemukjaStoreOrderCompleteActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    return new HaemukjaStoreOrderCompleteActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(HaemukjaStoreOrderCompleteActivity instance) {
    // Each setter receives a value fetched from its provider at injection time, in
    // constructor-parameter order.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(
        instance, picassoHttpClientProvider.get());
  }
}
