/*
 * Dagger factory for the delivery_notification_enabled BooleanPreference: get() fetches
 * SharedPreferences from its provider on every call, passes it to
 * DataModule.provideDeliveryNotificationEnabledPreference and rejects a null result. It caches
 * nothing, so each get() yields a new BooleanPreference.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class DataModule_ProvideDeliveryNotificationEnabledPreferenceFactory implements Factory<BooleanPreference> {
  private final DataModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideDeliveryNotificationEnabledPreferenceFactory(DataModule module,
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
    return Preconditions.checkNotNull(module.provideDeliveryNotificationEnabledPreference(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(DataModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideDeliveryNotificationEnabledPreferenceFactory(module, preferencesProvider);
  }

  /**
   * Calls the module method directly, with no provider and no null check.
   */
  public static BooleanPreference proxyProvideDeliveryNotificationEnabledPreference(DataModule instance,
      SharedPreferences preferences) {
    return instance.provideDeliveryNotificationEnabledPreference(preferences);
  }
}
