/*
 * Fills a SigninActivity's dependency fields from six providers. The constructor or create only
 * stores the providers. injectMembers then calls get on each one and passes the values to static
 * setters. Some setters belong to the base activity's injector and the rest to this class, and all
 * of them assign the activity's package-visible fields directly.
 */
package com.calderex.haemukja.ui.signin;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;

public final class SigninActivity_MembersInjector implements MembersInjector<SigninActivity> {
    private final Provider<HaemukjaApi> haemukjaApiProvider;
    private final Provider<HaemukjaAuth> haemukjaAuthProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<LruCache> lruCacheProvider;
    private final Provider<OkHttpClient> picassoHttpClientProvider;
    private final Provider<BooleanPreference> surveyEnabledProvider;

    /**
     * Providers are kept, not resolved, so nothing is fetched until injectMembers runs.
     */
    public SigninActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider, Provider<BooleanPreference> surveyEnabledProvider) {
        this.haemukjaApiProvider = haemukjaApiProvider;
        this.haemukjaAuthProvider = haemukjaAuthProvider;
        this.picassoProvider = picassoProvider;
        this.lruCacheProvider = lruCacheProvider;
        this.picassoHttpClientProvider = picassoHttpClientProvider;
        this.surveyEnabledProvider = surveyEnabledProvider;
    }

    public static MembersInjector<SigninActivity> create(Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider, Provider<BooleanPreference> surveyEnabledProvider) {
        return new SigninActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider, surveyEnabledProvider);
    }

    @Override
    public void injectMembers(SigninActivity instance) {
        // These first five calls fill the fields handled by the base activity's injector, and they
        // run before the activity-specific assignments below.
        HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
        HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
        HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
        HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
        HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
        injectSurveyEnabled(instance, surveyEnabledProvider.get());
        // The api, auth and picasso providers are asked again here, so SigninActivity's own fields
        // receive a second get() result. That result is the same object only if the provider hands
        // out one shared instance.
        injectHaemukjaApi(instance, haemukjaApiProvider.get());
        injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
        injectPicasso(instance, picassoProvider.get());
    }

    /**
     * Static and stateless, so it can be called without an injector instance. It stores the value
     * as given, with no null check.
     */
    public static void injectSurveyEnabled(SigninActivity instance, BooleanPreference surveyEnabled) {
        instance.surveyEnabled = surveyEnabled;
    }

    public static void injectHaemukjaApi(SigninActivity instance, HaemukjaApi haemukjaApi) {
        instance.haemukjaApi = haemukjaApi;
    }

    public static void injectHaemukjaAuth(SigninActivity instance, HaemukjaAuth haemukjaAuth) {
        instance.haemukjaAuth = haemukjaAuth;
    }

    public static void injectPicasso(SigninActivity instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
