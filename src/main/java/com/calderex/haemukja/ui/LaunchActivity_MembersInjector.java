/*
 * Fills a LaunchActivity's injected fields: first the five inherited from HaemukjaActivity,
 * through that class's static setters, then the three preferences declared on LaunchActivity. The
 * constructor and create store one Provider per field. injectMembers reads each provider once per
 * call and writes the value straight into its field.
 */
package com.calderex.haemukja.ui;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  /**
   * introPlayedProvider and surveyEnabledProvider have the same type, so only their position in
   * the constructor tells them apart; swapping the arguments would swap the two preferences
   * without any error.
   */
  private final Provider<BooleanPreference> introPlayedProvider;

  private final Provider<BooleanPreference> surveyEnabledProvider;

  private final Provider<StringPreference> settingLocalLanguageProvider;

  public LaunchActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> introPlayedProvider,
      Provider<BooleanPreference> surveyEnabledProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.introPlayedProvider = introPlayedProvider;
    this.surveyEnabledProvider = surveyEnabledProvider;
    this.settingLocalLanguageProvider = settingLocalLanguageProvider;
  }

  /**
   * Static factory with the same effect as the constructor; every call returns a new injector over
   * the given providers.
   */
  public static MembersInjector<LaunchActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> introPlayedProvider,
      Provider<BooleanPreference> surveyEnabledProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    return new LaunchActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider, introPlayedProvider, surveyEnabledProvider, settingLocalLanguageProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // Reuses the base injector's static setters rather than an instance of it, so no second set of
    // providers is needed for the inherited fields.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    // Each setter writes a distinct field, so the order of these calls does not change the result.
    injectIntroPlayed(instance, introPlayedProvider.get());
    injectSurveyEnabled(instance, surveyEnabledProvider.get());
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
  }

  /**
   * These direct writes compile only because the target fields are package-visible; making them
   * private would break this class.
   */
  public static void injectIntroPlayed(LaunchActivity instance, BooleanPreference introPlayed) {
    instance.introPlayed = introPlayed;
  }

  public static void injectSurveyEnabled(LaunchActivity instance, BooleanPreference surveyEnabled) {
    instance.surveyEnabled = surveyEnabled;
  }

  public static void injectSettingLocalLanguage(LaunchActivity instance,
      StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }
}
