/*
 * Dagger members injector that fills a PurchaseOrderListDetailActivity's API client, auth,
 * Picasso, LruCache and Picasso HTTP client fields. It holds one provider per field and asks each
 * for a value on every injectMembers call, so whether instances are shared depends on the
 * providers rather than on this class. Every assignment is delegated to the static helpers of
 * HaemukjaActivity_MembersInjector, which the activity instance is passed to directly.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseOrderListDetailActivity_MembersInjector implements MembersInjector<PurchaseOrderListDetailActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public PurchaseOrderListDetailActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  // Static factory that produces the same result as calling the constructor with these five
  // providers.
  public static MembersInjector<PurchaseOrderListDetailActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    return new PurchaseOrderListDetailActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(PurchaseOrderListDetailActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
  }
}
