package com.calderex.haemukja.data.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Release bindings: API interface, base endpoint and the API HTTP client.
 */
@Module
public final class ReleaseApiModule {

  @Provides @Singleton HaemukjaApi provideHaemukjaApi(Retrofit retrofit) {
    return retrofit.create(HaemukjaApi.class);
  }

  @Provides @Singleton String provideEndpoint() {
    // Retrofit needs a base URL ending in a slash so that relative paths resolve under api/.
    // The system property haemukja.api.url points the app at another server (the start and tests).
    return System.getProperty("haemukja.api.url", "https://cookbook-app.example/api/");
  }

  /**
   * Derives a client from the shared one so the interceptor applies only to API calls.
   */
  @Named("Api") @Singleton @Provides OkHttpClient provideApiClient(OkHttpClient client,
      HaemukjaInterceptor interceptor) {
    return client.newBuilder()
        .addInterceptor(interceptor)
        .build();
  }
}
