/*
 * Writes a HaemukjaApi taken from the provider into a SurveyNewFrequencyFragment's protected
 * field, which it can reach because both classes share a package.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyNewFrequencyFragment_MembersInjector implements MembersInjector<SurveyNewFrequencyFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public SurveyNewFrequencyFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<SurveyNewFrequencyFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider) {
    return new SurveyNewFrequencyFragment_MembersInjector(haemukjaApiProvider);
  }

  @Override
  public void injectMembers(SurveyNewFrequencyFragment instance) {
    // Each call takes a new value from the provider, so the provider's scoping decides whether
    // fragments share one instance.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  public static void injectHaemukjaApi(SurveyNewFrequencyFragment instance,
      HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
