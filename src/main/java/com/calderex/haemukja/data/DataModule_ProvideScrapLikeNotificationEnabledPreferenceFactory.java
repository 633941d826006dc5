/*
 * Feeds SharedPreferences from its provider into the module's scrap and like notification method
 * and returns the resulting BooleanPreference. Construction only stores the two references; all
 * lookups happen in get(), again on each call.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

/**
 * Dagger factory that builds the scrap and like notification preference from the module on each get().
 */
public final class DataModule_ProvideScrapLikeNotificationEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideScrapLikeNotificationEnabledPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // A null return from provideScrapLikeNotificationEnabledPreference makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideScrapLikeNotificationEnabledPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    // Same result as calling the constructor, exposed as a static method that returns the Factory
    // type.
    return new DataModule_ProvideScrapLikeNotificationEnabledPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideScrapLikeNotificationEnabledPreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideScrapLikeNotificationEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    // This path has no null check.
    return instance.provideScrapLikeNotificationEnabledPreference(preferences);
  }
}
