/*
 * Builds the local language StringPreference. get() obtains SharedPreferences from its provider,
 * passes them to provideSettingLocalLanguagePreference and insists the result is non-null.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

/**
 * Dagger factory that builds the local language string preference from the module on each get().
 */
public final class DataModule_ProvideSettingLocalLanguagePreferenceFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideSettingLocalLanguagePreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // No value is kept between calls, so each get() repeats the provider lookup and the module
    // call. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSettingLocalLanguagePreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideSettingLocalLanguagePreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideSettingLocalLanguagePreference(SharedPreferences)}. */
  public static StringPreference proxyProvideSettingLocalLanguagePreference(DataModule instance,
      SharedPreferences preferences) {
    // The caller supplies the preferences, and the module's result comes back without the null
    // check.
    return instance.provideSettingLocalLanguagePreference(preferences);
  }
}
