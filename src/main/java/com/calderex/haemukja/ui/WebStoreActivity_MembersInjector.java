/*
 * Fills the injected fields of WebStoreActivity from six providers. Each call to injectMembers
 * takes a value from each provider. The five base-class fields are set through
 * HaemukjaActivity_MembersInjector, and then the one field declared in WebStoreActivity, the
 * language preference, is set by the static helper here.
 */
package com.calderex.haemukja.ui;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.StringPreference;

public final class WebStoreActivity_MembersInjector
    implements MembersInjector<WebStoreActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  /**
   * The only provider whose value lands in a field declared on WebStoreActivity itself.
   */
  private final Provider<StringPreference> settingLocalLanguageProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public WebStoreActivity_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.settingLocalLanguageProvider = settingLocalLanguageProvider;
  }

  /**
   * Factory with the same argument order as the constructor.
   */
  public static MembersInjector<WebStoreActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    return new WebStoreActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider,
        settingLocalLanguageProvider);
  }

  /**
   * Called from onCreate through component.inject, before settingLocalLanguage is read there.
   */
  @Override
  public void injectMembers(WebStoreActivity instance) {
    // The base-class fields are filled first, then the subclass field.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
  }

  /**
   * Static so it can be called with any value, not only one from this injector's providers.
   */
  public static void injectSettingLocalLanguage(
      WebStoreActivity instance, StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }
}
