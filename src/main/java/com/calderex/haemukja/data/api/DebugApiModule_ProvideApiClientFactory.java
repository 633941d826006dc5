/*
 * Dagger factory that builds the Api OkHttpClient. Its get() pulls a base client and a
 * HaemukjaInterceptor from their providers and hands them to DebugApiModule.provideApiClient.
 */
package com.calderex.haemukja.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DebugApiModule_ProvideApiClientFactory implements Factory<OkHttpClient> {
  private final DebugApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<HaemukjaInterceptor> interceptorProvider;

  public DebugApiModule_ProvideApiClientFactory(
      DebugApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HaemukjaInterceptor> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Both providers are asked again on every call, so any caching comes from the providers or a
   * scoping wrapper. A null from the module method becomes a NullPointerException carrying the
   * message below.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideApiClient(clientProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry for building the factory; it only stores the module and the two providers for
   * later get() calls.
   */
  public static Factory<OkHttpClient> create(
      DebugApiModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<HaemukjaInterceptor> interceptorProvider) {
    return new DebugApiModule_ProvideApiClientFactory(module, clientProvider, interceptorProvider);
  }

  /** Proxies {@link DebugApiModule#provideApiClient(OkHttpClient, HaemukjaInterceptor)}. */
  public static OkHttpClient proxyProvideApiClient(
      DebugApiModule instance, OkHttpClient client, HaemukjaInterceptor interceptor) {
    // Calls the module directly, without the null check that get() applies.
    return instance.provideApiClient(client, interceptor);
  }
}
