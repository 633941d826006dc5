/*
 * Injects a PurchaseOrderModifyAddressActivity with five dependencies through Dagger: the API
 * client, the auth object, Picasso, Picasso's LRU cache and the OkHttp client for Picasso. Each
 * comes from a Provider that is kept at construction and is only asked for its value when
 * injectMembers runs. The values are not set here; each one is passed to a static setter on
 * HaemukjaActivity_MembersInjector, so injecting this activity goes through the same setters as
 * the base activity.
 */
package com.calderex.haemukja.ui.haemukjaStore.purchaseOrder;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PurchaseOrderModifyAddressActivity_MembersInjector implements MembersInjector<PurchaseOrderModifyAddressActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public PurchaseOrderModifyAddressActivity_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  /**
   * Static factory that does the same as the constructor. It takes the five providers in the same
   * order and returns them as a MembersInjector for this activity.
   */
  public static MembersInjector<PurchaseOrderModifyAddressActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    return new PurchaseOrderModifyAddressActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderModifyAddressActivity instance) {
    // get() is called on every provider at injection time, in the order API, auth, Picasso, cache,
    // HTTP client. A later injection asks the providers again rather than reusing earlier values.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
  }
}
