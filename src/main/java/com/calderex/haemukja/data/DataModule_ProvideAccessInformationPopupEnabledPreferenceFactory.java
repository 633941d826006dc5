/*
 * Dagger factory for the access-information-popup preference: get() fetches SharedPreferences from
 * its provider on every call, passes it to DataModule's matching method and rejects a null result
 * with checkNotNull. It caches nothing, so each get() yields a new BooleanPreference.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class DataModule_ProvideAccessInformationPopupEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideAccessInformationPopupEnabledPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * checkNotNull throws NullPointerException with the given message if the module method returns
   * null.
   */
  @Override
  public BooleanPreference get() {
    return Preconditions.checkNotNull(module.provideAccessInformationPopupEnabledPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideAccessInformationPopupEnabledPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Calls the module method directly, with no provider and no null check.
   */
  public static BooleanPreference proxyProvideAccessInformationPopupEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    return instance.provideAccessInformationPopupEnabledPreference(preferences);
  }
}
