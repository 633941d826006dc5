/*
 * Supplies DebugDataModule's OkHttpClient. get() takes the Application from its provider and
 * passes it to provideOkHttpClient, which hands it to DataModule.createOkHttpClient, then rejects
 * a null result. The static proxy makes the same call with a caller-supplied Application and no
 * null check.
 */
package com.calderex.haemukja.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DebugDataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DebugDataModule module;
  private final Provider<Application> appProvider;

  public DebugDataModule_ProvideOkHttpClientFactory(
      DebugDataModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every get() asks the provider for the Application and calls DataModule.createOkHttpClient
    // again. Reusing one client is up to whoever holds this factory.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      DebugDataModule module, Provider<Application> appProvider) {
    return new DebugDataModule_ProvideOkHttpClientFactory(module, appProvider);
  }

  /** Proxies {@link DebugDataModule#provideOkHttpClient(Application)}. */
  public static OkHttpClient proxyProvideOkHttpClient(DebugDataModule instance, Application app) {
    return instance.provideOkHttpClient(app);
  }
}
