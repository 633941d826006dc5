/*
 * Produces the marketing notification setting as a StringPreference rather than a boolean. get()
 * resolves SharedPreferences from its provider, hands them to the module and rejects null.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

/**
 * Dagger factory that builds the marketing notification string preference from the module on each get().
 */
public final class DataModule_ProvideMarketingNotificationEnabledPreferenceFactory implements Factory<StringPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideMarketingNotificationEnabledPreferenceFactory(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public StringPreference get() {
    // The provider is consulted inside get(), so the SharedPreferences dependency is resolved per
    // request. If the module yields null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideMarketingNotificationEnabledPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StringPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideMarketingNotificationEnabledPreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideMarketingNotificationEnabledPreference(SharedPreferences)}. */
  public static StringPreference proxyProvideMarketingNotificationEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    // Direct call with caller-supplied preferences, with no provider lookup and no null check.
    return instance.provideMarketingNotificationEnabledPreference(preferences);
  }
}
