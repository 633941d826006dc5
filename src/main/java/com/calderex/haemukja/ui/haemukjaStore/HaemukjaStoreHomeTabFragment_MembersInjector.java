/*
 * Fills the fragment's three injected fields (API, Picasso, auth) from providers. injectMembers
 * asks each provider for a value and assigns it straight to the fragment's field; the static
 * inject methods set one field each and can be used on their own. The fields are protected, so the
 * assignments depend on this class sharing the fragment's package.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaemukjaStoreHomeTabFragment_MembersInjector implements MembersInjector<HaemukjaStoreHomeTabFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public HaemukjaStoreHomeTabFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider, Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<HaemukjaStoreHomeTabFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new HaemukjaStoreHomeTabFragment_MembersInjector(
      haemukjaApiProvider, picassoProvider, haemukjaAuthProvider);
  }

  /**
   * Each provider is asked for a value on every call. Whether the same instance comes back each
   * time is decided by the provider, not here.
   */
  @Override
  public void injectMembers(HaemukjaStoreHomeTabFragment instance) {
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  public static void injectHaemukjaApi(HaemukjaStoreHomeTabFragment instance,
      HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(HaemukjaStoreHomeTabFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectHaemukjaAuth(HaemukjaStoreHomeTabFragment instance,
      HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }
}
