/*
 * Assigns the dependencies of a product detail activity from five providers. injectMembers first
 * runs the base activity's static setters for the api, auth, image loader, cache and HTTP client,
 * and then this class's own setters for the api and the image loader. The api and image-loader
 * providers are each asked twice per injection, so the base and subclass fields receive whatever
 * each get() call returns. create is a static factory that does the same as the constructor.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Fills the base HaemukjaActivity fields, then the activity's own haemukjaApi and picasso fields.
 */
public final class HaemukjaStoreProductDetailActivity_MembersInjector implements MembersInjector<HaemukjaStoreProductDetailActivity> {
  /**
   * Each provider is read on every injection, not when this object is built, so one injector
   * serves any number of activities.
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public HaemukjaStoreProductDetailActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  public static MembersInjector<HaemukjaStoreProductDetailActivity> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    return new HaemukjaStoreProductDetailActivity_MembersInjector(haemukjaApiProvider,
        haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(HaemukjaStoreProductDetailActivity instance) {
    // Base-class fields are filled before the subclass's own, so the base class's fields are all
    // set before this class's own setters run.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    // Calls get() again instead of reusing the earlier value, so this field holds the provider's
    // second result.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static and assigning directly, so it can set one field from outside injectMembers, which means
   * the activity field cannot be private.
   */
  public static void injectHaemukjaApi(HaemukjaStoreProductDetailActivity instance,
      HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(HaemukjaStoreProductDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
