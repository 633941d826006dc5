/*
 * Dagger members injector for the address search activity. It stores five providers and, on each
 * injectMembers call, takes one value from each provider and passes it to the matching static
 * setter of the base HaemukjaActivity injector. It injects only the dependencies those base
 * setters handle: the API client, auth, Picasso, its cache and its HTTP client.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HaemukjaStoreSearchAddressActivity_MembersInjector
        implements MembersInjector<HaemukjaStoreSearchAddressActivity> {
    /**
     * Each provider is asked for a value only at injection time, so whether activities share one
     * instance depends on the provider's binding, not on this class.
     */
    private final Provider<HaemukjaApi> haemukjaApiProvider;

    private final Provider<HaemukjaAuth> haemukjaAuthProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<LruCache> lruCacheProvider;

    private final Provider<OkHttpClient> picassoHttpClientProvider;

    public HaemukjaStoreSearchAddressActivity_MembersInjector(
            Provider<HaemukjaApi> haemukjaApiProvider,
            Provider<HaemukjaAuth> haemukjaAuthProvider,
            Provider<Picasso> picassoProvider,
            Provider<LruCache> lruCacheProvider,
            Provider<OkHttpClient> picassoHttpClientProvider) {
        this.haemukjaApiProvider = haemukjaApiProvider;
        this.haemukjaAuthProvider = haemukjaAuthProvider;
        this.picassoProvider = picassoProvider;
        this.lruCacheProvider = lruCacheProvider;
        this.picassoHttpClientProvider = picassoHttpClientProvider;
    }

    /**
     * Static factory that does nothing beyond passing the five providers to the constructor.
     */
    public static MembersInjector<HaemukjaStoreSearchAddressActivity> create(
            Provider<HaemukjaApi> haemukjaApiProvider,
            Provider<HaemukjaAuth> haemukjaAuthProvider,
            Provider<Picasso> picassoProvider,
            Provider<LruCache> lruCacheProvider,
            Provider<OkHttpClient> picassoHttpClientProvider) {
        return new HaemukjaStoreSearchAddressActivity_MembersInjector(
                haemukjaApiProvider,
                haemukjaAuthProvider,
                picassoProvider,
                lruCacheProvider,
                picassoHttpClientProvider);
    }

    @Override
    public void injectMembers(HaemukjaStoreSearchAddressActivity instance) {
        // Each provider's get is called exactly once per injected instance, and each value is
        // handed to the base class injector's setter for that field.
        HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
        HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
        HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
        HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
        HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    }
}
