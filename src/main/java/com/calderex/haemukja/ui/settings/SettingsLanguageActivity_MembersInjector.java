/*
 * Fills the injected fields of a SettingsLanguageActivity from six Dagger providers. The providers
 * are captured once, by create or the constructor. Each injectMembers call then asks every
 * provider for a value. Five of those values go to the static helpers of
 * HaemukjaActivity_MembersInjector, and this class sets the activity's own language preference
 * field itself.
 */
package com.calderex.haemukja.ui.settings;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.StringPreference;

public final class SettingsLanguageActivity_MembersInjector implements MembersInjector<SettingsLanguageActivity> {
  /**
   * Providers are kept instead of values, so each injection reads a value at that moment; whether
   * get returns a shared or a fresh object depends on how the binding is scoped.
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  private final Provider<StringPreference> settingsLocalLanguageProvider;

  public SettingsLanguageActivity_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<StringPreference> settingsLocalLanguageProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.settingsLocalLanguageProvider = settingsLocalLanguageProvider;
  }

  /**
   * Equivalent to the constructor; because all six provider types differ, passing the arguments in
   * the wrong order fails to compile rather than wiring the wrong dependency.
   */
  public static MembersInjector<SettingsLanguageActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<StringPreference> settingsLocalLanguageProvider) {
    return new SettingsLanguageActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider,
        settingsLocalLanguageProvider);
  }

  @Override
  public void injectMembers(SettingsLanguageActivity instance) {
    // Each provider's get is called only here, at injection time, in declaration order, with the
    // base-activity helpers first and the language preference last.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    injectSettingsLocalLanguage(instance, settingsLocalLanguageProvider.get());
  }

  /**
   * Static so a caller can set the preference on an existing activity without a provider; it
   * assigns the field directly, so that field cannot be private.
   */
  public static void injectSettingsLocalLanguage(SettingsLanguageActivity instance,
      StringPreference settingsLocalLanguage) {
    instance.settingsLocalLanguage = settingsLocalLanguage;
  }
}
