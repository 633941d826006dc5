/*
 * Supplies a RecipeMakeAllStoryActivity with its API client, auth object, Picasso instance, image
 * cache and Picasso HTTP client. Each dependency is held as a Provider and fetched only when
 * injectMembers runs, so one injector can fill many activity instances. The values are handed to
 * the static setters of HaemukjaActivity_MembersInjector. The activity reads haemukjaApi and
 * picasso in onCreate, so injection has to happen before those uses.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RecipeMakeAllStoryActivity_MembersInjector
    implements MembersInjector<RecipeMakeAllStoryActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public RecipeMakeAllStoryActivity_MembersInjector(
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
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<RecipeMakeAllStoryActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    return new RecipeMakeAllStoryActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(RecipeMakeAllStoryActivity instance) {
    // get is called on each provider at every injection, so each activity receives whatever the
    // provider returns at that moment.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(
        instance, picassoHttpClientProvider.get());
  }
}
