/*
 * Dagger module that supplies a fixed local endpoint, an OkHttp client for the API with the
 * interceptor added, and the Retrofit service interface, each as a singleton.
 */
package com.calderex.haemukja.data.api;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.Module
public final class LocalApiModule {
    @Provides
    @Singleton
    String provideEndpoint() {
        return "http://203.0.113.10:3000/api/";
    }


    @Provides
    @Named("Api")
    @Singleton
    OkHttpClient provideApiClient(OkHttpClient client, HaemukjaInterceptor interceptor) {
        // Builds a new client from the injected one with the interceptor added, so the injected
        // base client itself gains no interceptor.
        return client.newBuilder().
                addInterceptor(interceptor).
                build();
    }

    @Provides
    @Singleton
    HaemukjaApi provideHaemukjaApi(Retrofit retrofit) {
        return retrofit.create(HaemukjaApi.class);
    }
}
