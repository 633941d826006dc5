/*
 * Supplies the HaemukjaApi by taking a Retrofit from its provider and passing it to
 * ReleaseApiModule.provideHaemukjaApi, which creates the service from the HaemukjaApi interface.
 */
package com.calderex.haemukja.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReleaseApiModule_ProvideHaemukjaApiFactory
implements Factory<HaemukjaApi> {
  private final ReleaseApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ReleaseApiModule_ProvideHaemukjaApiFactory(
      ReleaseApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HaemukjaApi get() {
    // A null from the module becomes an exception here rather than being handed on to whoever
    // injects the API.
    return Preconditions.checkNotNull(
        module.provideHaemukjaApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HaemukjaApi> create(ReleaseApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ReleaseApiModule_ProvideHaemukjaApiFactory(module, retrofitProvider);
  }

  /**
   * Skips the provider and the null check; the caller supplies the Retrofit itself.
   */
  public static HaemukjaApi proxyProvideHaemukjaApi(ReleaseApiModule instance,
      Retrofit retrofit) {
    return instance.provideHaemukjaApi(retrofit);
  }
}
