/*
 * Supplies the video-play-magazine BooleanPreference by handing a SharedPreferences from its
 * provider to DataModule.provideVideoPlayMagazinePreference. get() and the static proxy call the
 * same module method. The proxy takes the SharedPreferences from its caller and has no null check.
 */
package com.calderex.haemukja.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class DataModule_ProvideVideoPlayMagazinePreferenceFactory
    implements Factory<BooleanPreference> {
  private final DataModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvideVideoPlayMagazinePreferenceFactory(
      DataModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BooleanPreference get() {
    // Each call asks the provider again and runs the module method again. If the module returns
    // null, a NullPointerException carrying the message below is thrown instead of handing null
    // on.
    return Preconditions.checkNotNull(
        module.provideVideoPlayMagazinePreference(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanPreference> create(
      DataModule module, Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvideVideoPlayMagazinePreferenceFactory(module, preferencesProvider);
  }

  /** Proxies {@link DataModule#provideVideoPlayMagazinePreference(SharedPreferences)}. */
  public static BooleanPreference proxyProvideVideoPlayMagazinePreference(
      DataModule instance, SharedPreferences preferences) {
    return instance.provideVideoPlayMagazinePreference(preferences);
  }
}
