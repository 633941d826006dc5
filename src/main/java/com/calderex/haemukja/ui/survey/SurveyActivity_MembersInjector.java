/*
 * Fills SurveyActivity's injected fields from providers. The five fields it inherits from
 * HaemukjaActivity are set through that class's static injector methods, and then surveyEnabled is
 * set here. Providers are stored at construction, and each get() is called on every injectMembers
 * call, so each binding's Dagger scope decides whether an instance is shared.
 */
package com.calderex.haemukja.ui.survey;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;

public final class SurveyActivity_MembersInjector implements MembersInjector<SurveyActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  private final Provider<BooleanPreference> surveyEnabledProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public SurveyActivity_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> surveyEnabledProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.surveyEnabledProvider = surveyEnabledProvider;
  }

  /**
   * Static factory that forwards the six providers unchanged and in the same order.
   */
  public static MembersInjector<SurveyActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> surveyEnabledProvider) {
    return new SurveyActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider, surveyEnabledProvider);
  }

  @Override
  public void injectMembers(SurveyActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    injectSurveyEnabled(instance, surveyEnabledProvider.get());
  }

  /**
   * Writes the package-private field directly, so the component can inject the qualified
   * preference without going through the activity.
   */
  public static void injectSurveyEnabled(SurveyActivity instance, BooleanPreference surveyEnabled) {
    instance.surveyEnabled = surveyEnabled;
  }
}
