/*
 * Fills an IcookWebActivity's injected fields from six providers. Each injectMembers call asks
 * every provider for a value. The first five values go to the HaemukjaActivity fields through
 * HaemukjaActivity_MembersInjector, and the last goes to this class's settingLocalLanguage.
 * Base-class fields are set before the subclass field. create is a static factory that passes its
 * arguments straight to the constructor.
 */
package com.calderex.haemukja.ui.recipevideo;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.StringPreference;

public final class IcookWebActivity_MembersInjector implements MembersInjector<IcookWebActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  /**
   * Supplies the StringPreference held in IcookWebActivity.settingLocalLanguage.
   */
  private final Provider<StringPreference> settingLocalLanguageProvider;

  public IcookWebActivity_MembersInjector(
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

  public static MembersInjector<IcookWebActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    return new IcookWebActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider,
        settingLocalLanguageProvider);
  }

  @Override
  public void injectMembers(IcookWebActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(
        instance, picassoHttpClientProvider.get());
    // Set last, after all five inherited fields.
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
  }

  /**
   * Static, so the field can also be set on its own, without a full injectMembers pass.
   */
  public static void injectSettingLocalLanguage(
      IcookWebActivity instance, StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }
}
