/*
 * Fills a WalletFragment's haemukjaApi and haemukjaAuth fields. The two providers are held from
 * create or the constructor; injectMembers asks each one for an instance and passes it to the
 * matching static method, which writes the field directly.
 */
package com.calderex.haemukja.ui.user.wallet;

import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's lateinit haemukjaApi and haemukjaAuth fields from their providers.
 */
public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public WalletFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<WalletFragment> create(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new WalletFragment_MembersInjector(haemukjaApiProvider, haemukjaAuthProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // The API field is set before the auth field, each provider asked once per injection; calling
    // again replaces both values.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  /**
   * Static and separate, so either field can also be set on its own without a provider.
   */
  public static void injectHaemukjaApi(WalletFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectHaemukjaAuth(WalletFragment instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }
}
