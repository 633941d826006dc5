/*
 * Sets the haemukjaAuth field of a CommentItemView from a provider.
 */
package com.calderex.haemukja.ui.comment;

import com.calderex.haemukja.HaemukjaAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentItemView_MembersInjector implements MembersInjector<CommentItemView> {
  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  public CommentItemView_MembersInjector(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    this.haemukjaAuthProvider = haemukjaAuthProvider;
  }

  public static MembersInjector<CommentItemView> create(Provider<HaemukjaAuth> haemukjaAuthProvider) {
    return new CommentItemView_MembersInjector(haemukjaAuthProvider);
  }

  @Override
  public void injectMembers(CommentItemView instance) {
    // Asks the provider for a value on each call, so whether views share one HaemukjaAuth depends
    // on the provider's scope.
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
  }

  /**
   * This static form lets a caller assign an already obtained instance directly, without going
   * through the provider.
   */
  public static void injectHaemukjaAuth(CommentItemView instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }
}
