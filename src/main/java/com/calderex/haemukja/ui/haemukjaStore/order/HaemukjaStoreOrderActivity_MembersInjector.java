/*
 * Dagger members injector for the order activity. It fills the same five inherited base-activity
 * fields as the other injectors: the API client, auth, Picasso, Picasso's LruCache and the
 * OkHttpClient for image loading. Each value comes from its own provider and is written through
 * the base activity's static injector helpers.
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

public final class HaemukjaStoreOrderActivity_MembersInjector implements MembersInjector<HaemukjaStoreOrderActivity> {
  /**
   * Providers are kept rather than values, so each injection asks them again through get().
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public HaemukjaStoreOrderActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  public static MembersInjector<HaemukjaStoreOrderActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    // This static factory is equivalent to calling the constructor with the same five providers.
    return new HaemukjaStoreOrderActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(HaemukjaStoreOrderActivity instance) {
    // Each get() runs once per injectMembers call, in the order shown, and only base-class fields
    // are set.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
  }
}
