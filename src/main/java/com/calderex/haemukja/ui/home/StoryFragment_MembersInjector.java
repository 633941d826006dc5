/*
 * Fills StoryFragment's three @Inject fields from Dagger providers. injectMembers takes one value
 * from each provider and assigns it straight to the field, which is why those fields are not
 * private. The static inject methods set a single field from an existing value without going
 * through a provider.
 */
package com.calderex.haemukja.ui.home;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BooleanPreference> videoPlayMagazineEnabledProvider;

  public StoryFragment_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
    this.videoPlayMagazineEnabledProvider = videoPlayMagazineEnabledProvider;
  }

  public static MembersInjector<StoryFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    return new StoryFragment_MembersInjector(
        haemukjaApiProvider, picassoProvider, videoPlayMagazineEnabledProvider);
  }

  @Override
  public void injectMembers(StoryFragment instance) {
    // Fields are filled in this order; if a provider throws, the fields after it stay null.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectVideoPlayMagazineEnabled(instance, videoPlayMagazineEnabledProvider.get());
  }

  public static void injectHaemukjaApi(StoryFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(StoryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectVideoPlayMagazineEnabled(
      StoryFragment instance, BooleanPreference videoPlayMagazineEnabled) {
    instance.videoPlayMagazineEnabled = videoPlayMagazineEnabled;
  }
}
