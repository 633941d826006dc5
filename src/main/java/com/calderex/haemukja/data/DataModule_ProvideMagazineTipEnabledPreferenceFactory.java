/*
 * Delivers the magazine tip BooleanPreference. get() asks the provider for SharedPreferences, lets
 * the module wrap them, and fails fast on null.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

/**
 * Dagger factory that builds the magazine tip preference from the module on each get().
 */
public final class DataModule_ProvideMagazineTipEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideMagazineTipEnabledPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // No result is stored, so each call repeats the provider lookup and the module call. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMagazineTipEnabledPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Gives the same result as the constructor, returned as the Factory type.
    return new DataModule_ProvideMagazineTipEnabledPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideMagazineTipEnabledPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideMagazineTipEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    return instance.provideMagazineTipEnabledPreference(preferences);
  }
}
