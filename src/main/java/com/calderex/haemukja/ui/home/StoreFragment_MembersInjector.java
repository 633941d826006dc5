package com.calderex.haemukja.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

/**
 * Sets the fragment's settingLocalLanguage field; the store fragment receives only the
 * language setting.
 */
public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StringPreference> settingLocalLanguageProvider;

  public StoreFragment_MembersInjector(Provider<StringPreference> settingLocalLanguageProvider) {
    this.settingLocalLanguageProvider = settingLocalLanguageProvider;
  }

  public static MembersInjector<StoreFragment> create(Provider<StringPreference> settingLocalLanguageProvider) {
    return new StoreFragment_MembersInjector(settingLocalLanguageProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    injectSettingLocalLanguage(instance, settingLocalLanguageProvider.get());
  }

  public static void injectSettingLocalLanguage(StoreFragment instance,
      StringPreference settingLocalLanguage) {
    instance.settingLocalLanguage = settingLocalLanguage;
  }
}
