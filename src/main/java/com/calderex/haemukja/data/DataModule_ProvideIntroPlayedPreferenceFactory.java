/*
 * Resolves SharedPreferences through the provider and passes them to provideIntroPlayedPreference,
 * returning the intro-played BooleanPreference. The constructor only stores references. The real
 * work happens in get(), which repeats the lookup and the module call on every invocation.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

/**
 * Dagger factory that builds the intro-played flag from the module on each get().
 */
public final class DataModule_ProvideIntroPlayedPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideIntroPlayedPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // The provider must yield preferences before the module can build the flag. If the flag comes
    // back null, checkNotNull throws.
    return Preconditions.checkNotNull(module.provideIntroPlayedPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideIntroPlayedPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideIntroPlayedPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideIntroPlayedPreference(DataModule instance,
      SharedPreferences preferences) {
    return instance.provideIntroPlayedPreference(preferences);
  }
}
