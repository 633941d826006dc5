/*
 * Dagger members injector for SearchActivity: it holds one Provider per injected field and, on
 * injectMembers, takes a value from each and writes it into the activity. The five base-class
 * fields go through the static setters of HaemukjaActivity_MembersInjector, then the search tip
 * preference goes through this class's own setter. create is a static factory taking the same
 * providers in the same order as the constructor.
 */
package com.calderex.haemukja.ui.search;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import screwdriver.preference.BooleanPreference;

/**
 * Fills the base HaemukjaActivity fields, then the search tip preference.
 */
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  private final Provider<BooleanPreference> searchTipEnabledProvider;

  public SearchActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> searchTipEnabledProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
    this.searchTipEnabledProvider = searchTipEnabledProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider,
      Provider<BooleanPreference> searchTipEnabledProvider) {
    return new SearchActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider,
        picassoProvider, lruCacheProvider, picassoHttpClientProvider, searchTipEnabledProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Each provider's get is called once per injectMembers call; whether it hands back a shared or
    // a new instance depends on its binding.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    // The base-class fields are set first, then the subclass field.
    injectSearchTipEnabled(instance, searchTipEnabledProvider.get());
  }

  public static void injectSearchTipEnabled(SearchActivity instance,
      BooleanPreference searchTipEnabled) {
    // A direct field write, which works only while searchTipEnabled stays non-private in
    // SearchActivity.
    instance.searchTipEnabled = searchTipEnabled;
  }
}
