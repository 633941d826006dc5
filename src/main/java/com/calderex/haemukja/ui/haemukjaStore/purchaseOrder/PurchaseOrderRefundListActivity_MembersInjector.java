/*
 * Injects a PurchaseOrderRefundListActivity through Dagger with the API client, auth object,
 * Picasso, Picasso's LRU cache and Picasso's OkHttp client. Each dependency is held as a Provider
 * from construction and is only asked for its value when injectMembers runs. The values are not
 * set here; each one is passed to a static setter on HaemukjaActivity_MembersInjector, the same
 * setters used for the base activity. The refund list activity uses haemukjaApi and picasso from
 * these to build its presenter and adapter.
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

public final class PurchaseOrderRefundListActivity_MembersInjector implements MembersInjector<PurchaseOrderRefundListActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public PurchaseOrderRefundListActivity_MembersInjector(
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
   * Static factory that does the same as the constructor. It takes the providers in the same order
   * and returns them as a MembersInjector for this activity.
   */
  public static MembersInjector<PurchaseOrderRefundListActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    return new PurchaseOrderRefundListActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderRefundListActivity instance) {
    // Every provider's get() is called on each injection, in the order API, auth, Picasso, cache,
    // HTTP client.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
  }
}
