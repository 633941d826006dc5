/*
 * Supplies the OkHttpClient built by ReleaseApiModule.provideApiClient, taking the base client and
 * the HaemukjaInterceptor from their providers and handing both to the module.
 */
package com.calderex.haemukja.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ReleaseApiModule_ProvideApiClientFactory
implements Factory<OkHttpClient> {
  private final ReleaseApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HaemukjaInterceptor> interceptorProvider;

  public ReleaseApiModule_ProvideApiClientFactory(
      ReleaseApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HaemukjaInterceptor> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Keeps no instance of its own, so each call asks both providers and the module again and builds
   * a new client.
   */
  @Override
  public OkHttpClient get() {
    // The module method is not marked nullable, so a null result is turned into an exception with
    // this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideApiClient(clientProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ReleaseApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HaemukjaInterceptor> interceptorProvider) {
    return new ReleaseApiModule_ProvideApiClientFactory(module, clientProvider, interceptorProvider);
  }

  /**
   * Calls the module directly with caller-supplied arguments, skipping the providers and the null
   * check.
   */
  public static OkHttpClient proxyProvideApiClient(ReleaseApiModule instance,
      OkHttpClient client, HaemukjaInterceptor interceptor) {
    return instance.provideApiClient(client, interceptor);
  }
}
