/*
 * Dagger member injector for RecentKeywordFragment. It keeps the provider for the fragment's
 * single injected field, and injectMembers assigns haemukjaAuth directly from it, so that field
 * must be visible within the package.
 */
package com.calderex.haemukja.ui.search2;

import com.calderex.haemukja.HaemukjaAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's haemukjaAuth field from the provider.
 */
public final class RecentKeywordFragment_MembersInjector implements MembersInjector<RecentKeywordFragment> {
  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public RecentKeywordFragment_MembersInjector(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<RecentKeywordFragment> create(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new RecentKeywordFragment_MembersInjector(haemukjaAuthProvider);
  }

  @Override
  public void injectMembers(RecentKeywordFragment instance) {
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  /**
   * Static, so the field can also be set from a value already in hand.
   */
  public static void injectHaemukjaAuth(RecentKeywordFragment instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }
}
