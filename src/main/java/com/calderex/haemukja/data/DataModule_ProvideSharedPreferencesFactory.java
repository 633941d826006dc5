/*
 * Supplies the SharedPreferences type that the preference factories here take as a Provider. get()
 * resolves the Application, then asks the module to produce preferences from it, and fails on
 * null.
 */
package com.calderex.haemukja.data;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the app-wide SharedPreferences; it resolves the Application on every get.
 */
public final class DataModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideSharedPreferencesFactory(DataModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application comes from appProvider on each call, so that binding must resolve whenever
    // preferences are requested. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSharedPreferences(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(DataModule module,
      Provider<Application> appProvider) {
    return new DataModule_ProvideSharedPreferencesFactory(module, appProvider);
  }

  /** Proxies {@link DataModule#provideSharedPreferences(Application)}. */
  public static SharedPreferences proxyProvideSharedPreferences(DataModule instance,
      Application app) {
    return instance.provideSharedPreferences(app);
  }
}
