/*
 * Dagger factory for the app_review StringPreference: get() pulls SharedPreferences from the
 * provider on each call and hands it to DataModule.provideAppReviewPreference, then rejects null.
 * Nothing is cached here, so each call builds a new StringPreference.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

public final class DataModule_ProvideAppReviewPreferenceFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideAppReviewPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A null from the module ends in NullPointerException carrying the given message.
   */
  @Override
  public StringPreference get() {
    return Preconditions.checkNotNull(module.provideAppReviewPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideAppReviewPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Direct call to the module method, skipping the null check.
   */
  public static StringPreference proxyProvideAppReviewPreference(DataModule instance,
      SharedPreferences preferences) {
    return instance.provideAppReviewPreference(preferences);
  }
}
