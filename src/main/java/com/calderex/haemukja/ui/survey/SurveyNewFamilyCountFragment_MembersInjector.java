/*
 * Fills the haemukjaApi field of a SurveyNewFamilyCountFragment: the API provider is held from
 * create or the constructor, and injectMembers asks it for an instance and passes it to the static
 * injectHaemukjaApi, which writes the field directly.
 */
package com.calderex.haemukja.ui.survey;

import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's haemukjaApi field from the provider.
 */
public final class SurveyNewFamilyCountFragment_MembersInjector implements MembersInjector<SurveyNewFamilyCountFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  public SurveyNewFamilyCountFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
  }

  public static MembersInjector<SurveyNewFamilyCountFragment> create(Provider<HaemukjaApi> haemukjaApiProvider) {
    return new SurveyNewFamilyCountFragment_MembersInjector(haemukjaApiProvider);
  }

  @Override
  public void injectMembers(SurveyNewFamilyCountFragment instance) {
    // The provider is asked on each injection; a second call replaces the field's earlier value.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
  }

  public static void injectHaemukjaApi(SurveyNewFamilyCountFragment instance,
      HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }
}
