/*
 * Fills a UserDetailFragment's four service fields from providers. create only stores the
 * providers. On every call, injectMembers asks each provider for an instance and hands it to one
 * static setter per field, in the order API, image loader, auth, language setting. The setters
 * write the fields directly, so those fields cannot be private. Each setter can also be called on
 * its own.
 */
package com.calderex.haemukja.ui.user;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

public final class UserDetailFragment_MembersInjector implements MembersInjector<UserDetailFragment> {
  /**
   * The providers are stored rather than their values, so each injectMembers call gets whatever
   * each provider returns at that moment.
   */
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<StringPreference> settingLocalLanguageProvider;

  public UserDetailFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.settingLocalLanguageProvider = settingLocalLanguageProvider;
  }

  public static MembersInjector<UserDetailFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<StringPreference> settingLocalLanguageProvider) {
    return new UserDetailFragment_MembersInjector(
        haemukjaApiProvider,
        picassoProvider,
        haemukjaAuthProvider,
        settingLocalLanguageProvider);
  }

  @Override
  public void injectMembers(UserDetailFragment instance) {
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
  }

  public static void injectHaemukjaApi(UserDetailFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(UserDetailFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectHaemukjaAuth(UserDetailFragment instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }

  public static void injectSettingLocalLanguage(UserDetailFragment instance,
      StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }
}
