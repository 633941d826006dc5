/*
 * Dagger factory for the auth_token StringPreference: get() pulls SharedPreferences from the
 * provider on each call and hands it to DataModule.provideAuthTokenPreference, then rejects null.
 * Nothing is cached here, so each call builds a new StringPreference.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

public final class DataModule_ProvideAuthTokenPreferenceFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideAuthTokenPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A null from the module ends in NullPointerException carrying the given message.
   */
  @Override
  public StringPreference get() {
    return Preconditions.checkNotNull(module.provideAuthTokenPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideAuthTokenPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Direct call to the module method, skipping the null check.
   */
  public static StringPreference proxyProvideAuthTokenPreference(DataModule instance,
      SharedPreferences preferences) {
    return instance.provideAuthTokenPreference(preferences);
  }
}
