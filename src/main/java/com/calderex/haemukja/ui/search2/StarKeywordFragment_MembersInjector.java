/*
 * Fills StarKeywordFragment's haemukjaApi field from a Provider. injectMembers asks the provider
 * for an instance on each call and assigns it through the static injectHaemukjaApi. That method
 * writes the protected field directly, which works because both classes share a package. create
 * wraps a provider in a new injector.
 */
package com.calderex.haemukja.ui.search2;

import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarKeywordFragment_MembersInjector implements MembersInjector<StarKeywordFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public StarKeywordFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<StarKeywordFragment> create(Provider<HaemukjaApi> haemukjaApiProvider) {
    return new StarKeywordFragment_MembersInjector(haemukjaApiProvider);
  }

  @Override
  public void injectMembers(StarKeywordFragment instance) {
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  public static void injectHaemukjaApi(StarKeywordFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
