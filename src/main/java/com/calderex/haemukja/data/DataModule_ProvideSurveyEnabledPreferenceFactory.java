/*
 * Supplies the survey-enabled BooleanPreference by passing a SharedPreferences from its provider
 * to DataModule.provideSurveyEnabledPreference. The instance get() and the static proxy reach the
 * same module method. Only get() looks up the SharedPreferences itself and rejects a null result.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class DataModule_ProvideSurveyEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideSurveyEnabledPreferenceFactory(
      DataModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // The provider is asked once per call. A null from the module throws NullPointerException with
    // the message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideSurveyEnabledPreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      DataModule module, Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideSurveyEnabledPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideSurveyEnabledPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideSurveyEnabledPreference(
      DataModule instance, SharedPreferences preferences) {
    return instance.provideSurveyEnabledPreference(preferences);
  }
}
