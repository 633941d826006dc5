/*
 * Dagger factory that produces the API OkHttp client. It pulls the base client and the interceptor
 * from their providers and passes them to LocalApiModule.provideApiClient. Every get() call asks
 * both providers again and runs the module method again, because the factory keeps no result.
 */
package com.calderex.haemukja.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocalApiModule_ProvideApiClientFactory implements Factory<OkHttpClient> {
  private final LocalApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HaemukjaInterceptor> interceptorProvider;

  public LocalApiModule_ProvideApiClientFactory(
      LocalApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HaemukjaInterceptor> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Throws with this message if the module method returns null, since that provider method is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.provideApiClient(clientProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      LocalApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HaemukjaInterceptor> interceptorProvider) {
    // Returns a new factory on each call. The providers are only stored here and are asked for
    // values only when get() runs.
    return new LocalApiModule_ProvideApiClientFactory(module, clientProvider, interceptorProvider);
  }

  /** Proxies {@link LocalApiModule#provideApiClient(OkHttpClient, HaemukjaInterceptor)}. */
  public static OkHttpClient proxyProvideApiClient(
      LocalApiModule instance, OkHttpClient client, HaemukjaInterceptor interceptor) {
    return instance.provideApiClient(client, interceptor);
  }
}
