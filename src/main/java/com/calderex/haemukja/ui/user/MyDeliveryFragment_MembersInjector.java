/*
 * Fills MyDeliveryFragment's haemukjaApi field from a Dagger Provider. Each call to injectMembers
 * takes an instance from the provider and hands it to injectHaemukjaApi, which writes the
 * protected field directly. create is a static factory for the same injector.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDeliveryFragment_MembersInjector implements MembersInjector<MyDeliveryFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public MyDeliveryFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<MyDeliveryFragment> create(Provider<HaemukjaApi> haemukjaApiProvider) {
    return new MyDeliveryFragment_MembersInjector(haemukjaApiProvider);
  }

  @Override
  public void injectMembers(MyDeliveryFragment instance) {
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  public static void injectHaemukjaApi(MyDeliveryFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
