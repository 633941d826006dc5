/*
 * Fills HaemukjaApplication's injectable fields from four providers. injectMembers asks each
 * provider for one value per call, in a fixed order: auth, current activity, token preference and
 * email preference. It assigns each value to the matching package-visible field. The static inject
 * methods set one field directly without a provider. The two StringPreference providers are kept
 * apart only by the constructor's argument order, so swapping them would swap the token and email
 * preferences.
 */
package com.calderex.haemukja;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.StringPreference;

public final class HaemukjaApplication_MembersInjector
    implements MembersInjector<HaemukjaApplication> {
  private final Provider<HaemukjaAuth> haemukjaAuthProvider;

  private final Provider<CurrentActivity> currentActivityProvider;

  private final Provider<StringPreference> authTokenProvider;

  private final Provider<StringPreference> authEmailProvider;

  public HaemukjaApplication_MembersInjector(
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<CurrentActivity> currentActivityProvider,
      Provider<StringPreference> authTokenProvider,
      Provider<StringPreference> authEmailProvider) {
    this.haemukjaAuthProvider = haemukjaAuthProvider;
    this.currentActivityProvider = currentActivityProvider;
    this.authTokenProvider = authTokenProvider;
    this.authEmailProvider = authEmailProvider;
  }

  /**
   * Factory that has the same effect as the constructor; the argument order must match the
   * constructor exactly.
   */
  public static MembersInjector<HaemukjaApplication> create(
      Provider<HaemukjaAuth> haemukjaAuthProvider,
      Provider<CurrentActivity> currentActivityProvider,
      Provider<StringPreference> authTokenProvider,
      Provider<StringPreference> authEmailProvider) {
    return new HaemukjaApplication_MembersInjector(
        haemukjaAuthProvider, currentActivityProvider, authTokenProvider, authEmailProvider);
  }

  @Override
  public void injectMembers(HaemukjaApplication instance) {
    // Each call fetches fresh values, so a provider that is not scoped could hand back a new
    // object every time.
    injectHaemukjaAuth(instance, haemukjaAuthProvider.get());
    injectCurrentActivity(instance, currentActivityProvider.get());
    injectAuthToken(instance, authTokenProvider.get());
    injectAuthEmail(instance, authEmailProvider.get());
  }

  public static void injectHaemukjaAuth(
      HaemukjaApplication instance, HaemukjaAuth haemukjaAuth) {
    instance.haemukjaAuth = haemukjaAuth;
  }

  public static void injectCurrentActivity(
      HaemukjaApplication instance, CurrentActivity currentActivity) {
    instance.currentActivity = currentActivity;
  }

  public static void injectAuthToken(HaemukjaApplication instance, StringPreference authToken) {
    instance.authToken = authToken;
  }

  public static void injectAuthEmail(HaemukjaApplication instance, StringPreference authEmail) {
    instance.authEmail = authEmail;
  }
}
