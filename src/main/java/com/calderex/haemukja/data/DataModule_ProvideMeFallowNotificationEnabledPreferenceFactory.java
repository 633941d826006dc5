/*
 * Supplies the BooleanPreference built by provideMeFallowNotificationEnabledPreference. The
 * factory stores a DataModule and a SharedPreferences provider, and get() feeds the provider's
 * result into the module, then null-checks it.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

/**
 * Dagger factory that builds the me-follow notification preference from the module on each get().
 */
public final class DataModule_ProvideMeFallowNotificationEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideMeFallowNotificationEnabledPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Each call evaluates preferencesProvider.get() first. A null preference from the module is
    // turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideMeFallowNotificationEnabledPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Returns a fresh factory on each call. Factories built from the same module all call that
    // same module instance.
    return new DataModule_ProvideMeFallowNotificationEnabledPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideMeFallowNotificationEnabledPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideMeFallowNotificationEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    return instance.provideMeFallowNotificationEnabledPreference(preferences);
  }
}
