/*
 * Fills MagazineFilterFragment's injected fields. injectMembers asks each of the three providers
 * for one value per call and hands it to a static setter that writes the matching field directly.
 * Those fields must stay reachable from this package. Each static setter can also be called alone
 * to set a single field.
 */
package com.calderex.haemukja.ui.search;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class MagazineFilterFragment_MembersInjector implements MembersInjector<MagazineFilterFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<BooleanPreference> videoPlayMagazineEnabledProvider;

  public MagazineFilterFragment_MembersInjector(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
    this.videoPlayMagazineEnabledProvider = videoPlayMagazineEnabledProvider;
  }

  /**
   * Builds an injector around the given providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<MagazineFilterFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    return new MagazineFilterFragment_MembersInjector(
        haemukjaApiProvider, picassoProvider, videoPlayMagazineEnabledProvider);
  }

  @Override
  public void injectMembers(MagazineFilterFragment instance) {
    // The providers are read in this fixed order: api first, then Picasso, then the preference.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectVideoPlayMagazineEnabled(instance, videoPlayMagazineEnabledProvider.get());
  }

  public static void injectHaemukjaApi(
      MagazineFilterFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(
      MagazineFilterFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectVideoPlayMagazineEnabled(
      MagazineFilterFragment instance,
      BooleanPreference videoPlayMagazineEnabled) {
    instance.videoPlayMagazineEnabled = videoPlayMagazineEnabled;
  }
}
