/*
 * Assigns the injected fields of UserLikedListActivity from five providers. injectMembers first
 * sets the five members handled by HaemukjaActivity_MembersInjector, then the activity's own
 * haemukjaApi and picasso fields. get is called once per field, so whether base and subclass
 * fields share an instance depends on each provider's scoping.
 */
package com.calderex.haemukja.ui.post;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserLikedListActivity_MembersInjector implements MembersInjector<UserLikedListActivity> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<LruCache> lruCacheProvider;

  private final Provider<OkHttpClient> picassoHttpClientProvider;

  public UserLikedListActivity_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider, Provider<Picasso> picassoProvider,
      Provider<LruCache> lruCacheProvider, Provider<OkHttpClient> picassoHttpClientProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
    this.picassoHttpClientProvider = picassoHttpClientProvider;
  }

  public static MembersInjector<UserLikedListActivity> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider,
      Provider<OkHttpClient> picassoHttpClientProvider) {
    // Same as calling the constructor; all five providers are kept and read on every injectMembers
    // call.
    return new UserLikedListActivity_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider, picassoProvider, lruCacheProvider, picassoHttpClientProvider);
  }

  @Override
  public void injectMembers(UserLikedListActivity instance) {
    // Base-class members are set first, then the subclass fields below.
    HaemukjaActivity_MembersInjector.injectHaemukjaApi(instance, haemukjaApiProvider.get());
    HaemukjaActivity_MembersInjector.injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    HaemukjaActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
    HaemukjaActivity_MembersInjector.injectLruCache(instance, lruCacheProvider.get());
    HaemukjaActivity_MembersInjector.injectPicassoHttpClient(instance, picassoHttpClientProvider.get());
    // These two assignments fill the activity's own fields, separate from the base-class ones set
    // above.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance; the field is not private
   * and the class shares the package, so it is assigned directly.
   */
  public static void injectHaemukjaApi(UserLikedListActivity instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(UserLikedListActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
