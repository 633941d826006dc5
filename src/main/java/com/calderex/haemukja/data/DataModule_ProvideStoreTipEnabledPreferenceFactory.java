/*
 * Supplies the store tip BooleanPreference. get() pulls SharedPreferences from its provider,
 * passes them to provideStoreTipEnabledPreference and rejects a null result.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

/**
 * Dagger factory that builds the store tip preference from the module on each get().
 */
public final class DataModule_ProvideStoreTipEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideStoreTipEnabledPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Both calls run on every get(), with nothing cached. checkNotNull turns a null preference
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStoreTipEnabledPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideStoreTipEnabledPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideStoreTipEnabledPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideStoreTipEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    // For use with caller-held preferences; it involves no provider and no null check.
    return instance.provideStoreTipEnabledPreference(preferences);
  }
}
