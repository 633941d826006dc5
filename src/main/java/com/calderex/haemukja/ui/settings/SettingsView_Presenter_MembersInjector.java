/*
 * Supplies the surveyEnabled preference to a SettingsView.Presenter, reading one value from its
 * provider on each injectMembers call.
 */
package com.calderex.haemukja.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class SettingsView_Presenter_MembersInjector implements MembersInjector<SettingsView.Presenter> {
  private final Provider<BooleanPreference> surveyEnabledProvider;

  public SettingsView_Presenter_MembersInjector(Provider<BooleanPreference> surveyEnabledProvider) {
    this.surveyEnabledProvider = surveyEnabledProvider;
  }

  public static MembersInjector<SettingsView.Presenter> create(
      Provider<BooleanPreference> surveyEnabledProvider) {
    return new SettingsView_Presenter_MembersInjector(surveyEnabledProvider);
  }

  @Override
  public void injectMembers(SettingsView.Presenter instance) {
    injectSurveyEnabled(instance, surveyEnabledProvider.get());
  }

  /**
   * Assigns the field directly, so surveyEnabled in the presenter cannot be private; a caller can
   * also pass in a preference it built by hand.
   */
  public static void injectSurveyEnabled(SettingsView.Presenter instance,
      BooleanPreference surveyEnabled) {
    instance.surveyEnabled = surveyEnabled;
  }
}
