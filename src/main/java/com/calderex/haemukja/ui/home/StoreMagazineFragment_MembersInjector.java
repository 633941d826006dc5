package com.calderex.haemukja.ui.home;

import com.calderex.haemukja.HaemukjaAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's haemukjaAuth field from the provider.
 */
public final class StoreMagazineFragment_MembersInjector implements MembersInjector<StoreMagazineFragment> {
  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public StoreMagazineFragment_MembersInjector(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<StoreMagazineFragment> create(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new StoreMagazineFragment_MembersInjector(haemukjaAuthProvider);
  }

  @Override
  public void injectMembers(StoreMagazineFragment instance) {
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  public static void injectHaemukjaAuth(StoreMagazineFragment instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }
}
