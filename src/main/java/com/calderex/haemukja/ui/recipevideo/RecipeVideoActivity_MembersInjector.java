/*
 * Supplies RecipeVideoActivity's injected fields from six providers. injectMembers first fills the
 * five members declared on the base activity through HaemukjaActivity_MembersInjector, then sets
 * settingLocalLanguage through the static helper. Each provider's get() is called once per
 * injectMembers call. onCreate calls component.inject before reading any of these fields.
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

public final class RecipeVideoActivity_MembersInjector implements MembersInjector<RecipeVideoActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  private final Provider<StringPreference> settingLocalLanguageProvider;

  public RecipeVideoActivity_MembersInjector(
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
   * Static factory that takes the same six providers in the same order as the constructor.
   */
  public static MembersInjector<RecipeVideoActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    return new RecipeVideoActivity_MembersInjector(
        haemukjaApiProvider,
        haemukjaAuthProvider,
        picassoProvider,
        lruCacheProvider,
        picassoHttpClientProvider,
        settingLocalLanguageProvider);
  }

  @Override
  public void injectMembers(RecipeVideoActivity instance) {
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(
        instance, picassoHttpClientProvider.get());
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
  }

  /**
   * Writes the field directly, which needs the activity's settingLocalLanguage field to be
   * non-private and in this package.
   */
  public static void injectSettingLocalLanguage(
      RecipeVideoActivity instance, StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }
}
