/*
 * Dagger module that supplies the API's base endpoint, an OkHttp client for API calls, and the
 * Retrofit-built HaemukjaApi, each as one singleton-scoped binding.
 */
package com.calderex.haemukja.data.api;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public final class DebugApiModule {

    @Provides @Singleton String provideEndpoint() {
        return "http://203.0.113.10:3000/api/";
    }

    @Provides @Named("Api") @Singleton OkHttpClient provideApiClient(OkHttpClient client, HaemukjaInterceptor interceptor) {
        return client.newBuilder()
            .addInterceptor(interceptor)
            .build();
    }

    @Provides @Singleton HaemukjaApi provideHaemukjaApi(Retrofit retrofit) {
        return retrofit.create(HaemukjaApi.class);
    }

}
