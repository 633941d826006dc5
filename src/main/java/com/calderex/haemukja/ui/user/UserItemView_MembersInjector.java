/*
 * Sets the HaemukjaAuth field of a UserItemView from a Provider, fetching a value from the
 * provider on each injectMembers call.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.HaemukjaAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserItemView_MembersInjector implements MembersInjector<UserItemView> {
  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public UserItemView_MembersInjector(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<UserItemView> create(
      Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new UserItemView_MembersInjector(haemukjaAuthProvider);
  }

  @Override
  public void injectMembers(UserItemView instance) {
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  public static void injectHaemukjaAuth(UserItemView instance, HaemukjaAuth haemukjaAuth) {
    // Writes the protected field directly, so this class must stay in the same package as
    // UserItemView.
    instance.haemukjaAuth = haemukjaAuth;
  }
}
