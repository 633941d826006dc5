/*
 * Supplies LocalDataModule's OkHttpClient. get() fetches the Application from its provider and
 * runs provideOkHttpClient, which hands it to DataModule.createOkHttpClient, then refuses a null
 * result. The static proxy takes the Application from its caller and skips that check.
 */
package com.calderex.haemukja.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocalDataModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final LocalDataModule module;
  private final Provider<Application> appProvider;

  public LocalDataModule_ProvideOkHttpClientFactory(
      LocalDataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Application is fetched and DataModule.createOkHttpClient is called again on every get().
    // Sharing one client depends on the holder of this factory.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      LocalDataModule module, Provider<Application> appProvider) {
    return new LocalDataModule_ProvideOkHttpClientFactory(module, appProvider);
  }

  /** Proxies {@link LocalDataModule#provideOkHttpClient(Application)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      LocalDataModule instance, Application app) {
    return instance.provideOkHttpClient(app);
  }
}
