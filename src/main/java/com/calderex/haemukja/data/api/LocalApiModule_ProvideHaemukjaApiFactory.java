/*
 * Dagger factory that takes a Retrofit instance from its provider on each get() and hands it to
 * LocalApiModule.provideHaemukjaApi, returning the HaemukjaApi it creates.
 */
package com.calderex.haemukja.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocalApiModule_ProvideHaemukjaApiFactory implements Factory<HaemukjaApi> {
  private final LocalApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocalApiModule_ProvideHaemukjaApiFactory(
      LocalApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HaemukjaApi get() {
    // Turns a null result from the module method into an exception with this message instead of
    // returning it.
    return Preconditions.checkNotNull(
        module.provideHaemukjaApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HaemukjaApi> create(
      LocalApiModule module, Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is stored, not called, until get() runs.
    return new LocalApiModule_ProvideHaemukjaApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link LocalApiModule#provideHaemukjaApi(Retrofit)}. */
  public static HaemukjaApi proxyProvideHaemukjaApi(LocalApiModule instance, Retrofit retrofit) {
    return instance.provideHaemukjaApi(retrofit);
  }
}
