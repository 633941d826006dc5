/*
 * Supplies the auth object to the store home fragment: injectMembers asks the stored provider for
 * a value and writes it into the haemukjaAuth field, and the static setter writes a value the
 * caller already holds.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import com.calderex.haemukja.HaemukjaAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaemukjaStoreHomeFragment_MembersInjector implements MembersInjector<HaemukjaStoreHomeFragment> {
  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public HaemukjaStoreHomeFragment_MembersInjector(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<HaemukjaStoreHomeFragment> create(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new HaemukjaStoreHomeFragment_MembersInjector(haemukjaAuthProvider);
  }

  @Override
  public void injectMembers(HaemukjaStoreHomeFragment instance) {
    // The provider is asked once per injection, and any value already in the field is overwritten.
    instance.haemukjaAuth = haemukjaAuthProvider.get();
  }

  public static void injectHaemukjaAuth(HaemukjaStoreHomeFragment instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }
}
