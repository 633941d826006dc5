/*
 * Sets SurveyCountFragment's haemukjaApi field from a provider. The create factory wraps the
 * provider, and injectMembers asks it for a value and assigns it through injectHaemukjaApi.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyCountFragment_MembersInjector implements MembersInjector<SurveyCountFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public SurveyCountFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<SurveyCountFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider) {
    return new SurveyCountFragment_MembersInjector(haemukjaApiProvider);
  }

  @Override
  public void injectMembers(SurveyCountFragment instance) {
    // Asks the provider once on each injection call.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  public static void injectHaemukjaApi(SurveyCountFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
