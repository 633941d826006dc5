/*
 * Builds the Retrofit adapter for the injection graph. get() reads the base URL string, the
 * OkHttpClient and the Gson from their providers and forwards them, in that order, to
 * ApiModule.provideRestAdapter. Each call of get() builds a fresh Retrofit, and nothing is stored
 * between calls. A null return becomes a NullPointerException carrying the message below.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRestAdapterFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Supplies the base URL. Retrofit's builder requires it to end in a slash, which every URL
   * constant in ApiModule does.
   */
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideRestAdapterFactory(
      ApiModule module,
      Provider<String> urlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {  
    this.module = module;
    this.urlProvider = urlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {    
    return Preconditions.checkNotNull(
        module.provideRestAdapter(urlProvider.get(), clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<String> urlProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {    
    return new ApiModule_ProvideRestAdapterFactory(module, urlProvider, clientProvider, gsonProvider);
  }

  /**
   * Proxies {@link ApiModule#provideRestAdapter(String, OkHttpClient, Gson)} .
   */
  public static Retrofit proxyProvideRestAdapter(ApiModule instance, String apiUrl, OkHttpClient httpClient, Gson gsonClient) {    
    return instance.provideRestAdapter(apiUrl, httpClient, gsonClient);
  }
}
