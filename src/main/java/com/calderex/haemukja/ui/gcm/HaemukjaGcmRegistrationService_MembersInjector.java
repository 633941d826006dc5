/*
 * Writes a HaemukjaApi into HaemukjaGcmRegistrationService's package-visible haemukjaApi field,
 * taking the value from a provider at each injectMembers call. Direct field assignment is why that
 * field cannot be private.
 */
package com.calderex.haemukja.ui.gcm;

import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaemukjaGcmRegistrationService_MembersInjector implements MembersInjector<HaemukjaGcmRegistrationService> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public HaemukjaGcmRegistrationService_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<HaemukjaGcmRegistrationService> create(Provider<HaemukjaApi> haemukjaApiProvider) {
    return new HaemukjaGcmRegistrationService_MembersInjector(haemukjaApiProvider);
  }

  @Override
  public void injectMembers(HaemukjaGcmRegistrationService instance) {
    // Asks the provider again on every call; whether the same instance returns depends on the
    // binding's scope.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  public static void injectHaemukjaApi(HaemukjaGcmRegistrationService instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
