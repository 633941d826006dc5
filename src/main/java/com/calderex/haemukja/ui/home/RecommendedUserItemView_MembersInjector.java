/*
 * Fills the haemukjaAuth field of a RecommendedUserItemView for Dagger. injectMembers fetches a
 * value from the provider on each call and assigns it directly, and create builds the injector
 * from a provider.
 */
package com.calderex.haemukja.ui.home;

import com.calderex.haemukja.HaemukjaAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendedUserItemView_MembersInjector
    implements MembersInjector<RecommendedUserItemView> {
  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public RecommendedUserItemView_MembersInjector(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<RecommendedUserItemView> create(
      Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new RecommendedUserItemView_MembersInjector(haemukjaAuthProvider);
  }

  @Override public void injectMembers(RecommendedUserItemView instance) {
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  public static void injectHaemukjaAuth(
      RecommendedUserItemView instance, HaemukjaAuth haemukjaAuth) {
    // Writes the field directly, which works because the field is protected and this class is in
    // the same package.
    instance.haemukjaAuth = haemukjaAuth;
  }
}
