/*
 * Supplies the single Retrofit instance used for API calls and the interceptor that carries the
 * user's HaemukjaAuth. Retrofit takes its base URL from an injected, unqualified String, so which
 * of the URL constants is used is decided by whatever binds that String.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.Gson;
import com.calderex.haemukja.HaemukjaAuth;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public final class ApiModule {
    public static final String STAGING_API_URL = "http://203.0.113.10:3000/api/";
    public static final String LOCAL_TEST_API_URL = "http://203.0.113.10:3000/api/";
    public static final String PRODUCTION_API_URL = "https://recipe-api.example/api/";


    public static final String PRODUCTION_CHIAN_API_URL = "http://cn-recipe-api.example/api/";
    public static final String STAGING_CHIAN_API_URL = "http://203.0.113.20/api/";




    @Provides @Singleton
    Retrofit provideRestAdapter(String apiUrl, @Named("Api") OkHttpClient httpClient, Gson gsonClient) {
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create(gsonClient))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
    @Provides @Singleton
    HaemukjaInterceptor provideHaemukjaInterceptor(HaemukjaAuth auth) {
        return new HaemukjaInterceptor(auth);
    }
}
