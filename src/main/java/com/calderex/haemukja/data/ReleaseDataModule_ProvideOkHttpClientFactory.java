/*
 * Supplies ReleaseDataModule's OkHttpClient. get() obtains the Application from its provider and
 * calls provideOkHttpClient, which forwards it to DataModule.createOkHttpClient, then throws on a
 * null result. The static proxy takes the Application as an argument and has no null check.
 */
package com.calderex.haemukja.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ReleaseDataModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final ReleaseDataModule module;
  private final Provider<Application> appProvider;

  public ReleaseDataModule_ProvideOkHttpClientFactory(
      ReleaseDataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is asked and DataModule.createOkHttpClient runs again on every get(). Reusing
    // one client is left to whoever holds this factory.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ReleaseDataModule module, Provider<Application> appProvider) {
    return new ReleaseDataModule_ProvideOkHttpClientFactory(module, appProvider);
  }

  /** Proxies {@link ReleaseDataModule#provideOkHttpClient(Application)}. */
  public static OkHttpClient proxyProvideOkHttpClient(ReleaseDataModule instance, Application app) {
    return instance.provideOkHttpClient(app);
  }
}
