/*
 * Supplies an IntroActivity with its dependencies. It holds one Provider for each of the five
 * fields on the shared base activity, plus one for the introPlayed preference. injectMembers pulls
 * a value from every provider at call time, fills the base fields through
 * HaemukjaActivity_MembersInjector, then sets introPlayed directly. create is a static factory
 * with the same effect as the constructor.
 */
package com.calderex.haemukja.ui.intro;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  /**
   * OkHttp client handed to the base activity's picassoHttpClient field.
   */
  private final Provider<OkHttpClient> picassoHttpClientProvider;

  /**
   * Provides the preference bound under the IntroPlayed qualifier, matching the annotated field in
   * IntroActivity.
   */
  private final Provider<BooleanPreference> introPlayedProvider;

  public IntroActivity_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> introPlayedProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.introPlayedProvider = introPlayedProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> introPlayedProvider) {
    return new IntroActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider,
        introPlayedProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Values come from get() on each injection, so whether two activities share an instance
    // depends on how each provider is scoped.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    injectIntroPlayed(instance, introPlayedProvider.get());
  }

  /**
   * Static so that it can set just this one field; it writes the package-private field directly,
   * which requires this class to share the activity's package.
   */
  public static void injectIntroPlayed(IntroActivity instance, BooleanPreference introPlayed) {
    instance.introPlayed = introPlayed;
  }
}
