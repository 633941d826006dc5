/*
 * Fills the five injected fields of a HaemukjaActivity from Dagger providers. The constructor and
 * create store one Provider per field. injectMembers then reads each provider once, in field
 * order, and hands the value to the matching static setter. The setters write the field directly,
 * so a subclass's injector can fill these inherited fields without holding an instance of this
 * class.
 */
package com.calderex.haemukja.ui;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HaemukjaActivity_MembersInjector implements MembersInjector<HaemukjaActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public HaemukjaActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it shares no state, so every call
   * returns a new injector over the given providers.
   */
  public static MembersInjector<HaemukjaActivity> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    return new HaemukjaActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(HaemukjaActivity instance) {
    // get() is called once per injection, so whether an object is shared between activities
    // depends on each provider's scope, not on this class.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
    injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
  }

  /**
   * Writes the package-visible field directly; LaunchActivity_MembersInjector calls these static
   * setters for the fields LaunchActivity inherits.
   */
  public static void injectHaemukjaApi(HaemukjaActivity instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  /**
   * Each setter touches only its own field, so the order of calls in injectMembers does not change
   * the result.
   */
  public static void injectHaemukjaAuth(HaemukjaActivity instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }

  public static void injectPicasso(HaemukjaActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectLruCache(HaemukjaActivity instance, LruCache lruCache) {
    instance.lruCache = lruCache;
  }

  public static void injectPicassoHttpClient(HaemukjaActivity instance, OkHttpClient picassoHttpClient) {
    instance.picassoHttpClient = picassoHttpClient;
  }
}
