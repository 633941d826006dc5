/*
 * Injects a CategoryResultActivity. Five values go into fields declared by HaemukjaActivity
 * through that class's injector, and the video auto-play preference goes into this class's own
 * field. The constructor and create only keep the six providers; nothing is fetched until
 * injectMembers runs.
 */
package com.calderex.haemukja.ui.home;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;

public final class CategoryResultActivity_MembersInjector implements MembersInjector<CategoryResultActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  private final Provider<BooleanPreference> videoPlayMagazineEnabledProvider;

  public CategoryResultActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.videoPlayMagazineEnabledProvider = videoPlayMagazineEnabledProvider;
  }

  public static MembersInjector<CategoryResultActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    return new CategoryResultActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider, videoPlayMagazineEnabledProvider);
  }

  @Override
  public void injectMembers(CategoryResultActivity instance) {
    // The inherited fields are written through HaemukjaActivity's injector, so setting them stays
    // in one place for every subclass. They are set before the subclass field.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    // This runs inside component.inject in onCreate, before the adapter setup reads the
    // preference.
    injectVideoPlayMagazineEnabled(instance, videoPlayMagazineEnabledProvider.get());
  }

  /**
   * The assignment reaches the field directly from another class, which only works because the
   * field is not private.
   */
  public static void injectVideoPlayMagazineEnabled(CategoryResultActivity instance,
      BooleanPreference videoPlayMagazineEnabled) {
    instance.videoPlayMagazineEnabled = videoPlayMagazineEnabled;
  }
}
