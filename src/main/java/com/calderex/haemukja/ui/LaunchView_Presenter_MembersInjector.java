/*
 * Assigns LaunchView.Presenter's introPlayed from a provider: create wraps the provider, and
 * injectMembers fetches a value and passes it to the static setter, which can also be called on
 * its own.
 */
package com.calderex.haemukja.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

/**
 * Sets the Presenter's introPlayed field. The Presenter constructor triggers this through
 * component.inject.
 */
public final class LaunchView_Presenter_MembersInjector implements MembersInjector<LaunchView.Presenter> {
  private final Provider<BooleanPreference> introPlayedProvider;

  public LaunchView_Presenter_MembersInjector(Provider<BooleanPreference> introPlayedProvider) {
    this.introPlayedProvider = introPlayedProvider;
  }

  public static MembersInjector<LaunchView.Presenter> create(Provider<BooleanPreference> introPlayedProvider) {
    return new LaunchView_Presenter_MembersInjector(introPlayedProvider);
  }

  @Override
  public void injectMembers(LaunchView.Presenter instance) {
    // The provider is asked once per injection, so each presenter gets whatever the binding
    // supplies at that moment.
    injectIntroPlayed(instance, introPlayedProvider.get());
  }

  public static void injectIntroPlayed(LaunchView.Presenter instance,
      BooleanPreference introPlayed) {
    instance.introPlayed = introPlayed;
  }
}
