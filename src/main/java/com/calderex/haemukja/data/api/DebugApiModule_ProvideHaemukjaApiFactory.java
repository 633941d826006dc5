/*
 * Dagger factory that yields HaemukjaApi. It fetches a Retrofit from its provider and passes it to
 * DebugApiModule.provideHaemukjaApi, adding the same null check used for the client.
 */
package com.calderex.haemukja.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DebugApiModule_ProvideHaemukjaApiFactory implements Factory<HaemukjaApi> {
  private final DebugApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DebugApiModule_ProvideHaemukjaApiFactory(
      DebugApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call fetches Retrofit again and has the module create a fresh API proxy, so a single
   * shared instance depends on scoping outside this class.
   */
  @Override
  public HaemukjaApi get() {
    return Preconditions.checkNotNull(
        module.provideHaemukjaApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HaemukjaApi> create(
      DebugApiModule module, Provider<Retrofit> retrofitProvider) {
    return new DebugApiModule_ProvideHaemukjaApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link DebugApiModule#provideHaemukjaApi(Retrofit)}. */
  public static HaemukjaApi proxyProvideHaemukjaApi(DebugApiModule instance, Retrofit retrofit) {
    // Skips the null check done in get().
    return instance.provideHaemukjaApi(retrofit);
  }
}
