/*
 * Fills a MagazineFragment's injected fields from five providers. injectMembers calls get on each
 * provider once per call and stores the result through the static inject methods. Whether a shared
 * or a fresh object arrives depends on how each provider is scoped. Fields are assigned in a fixed
 * order, and nothing else is done to the fragment.
 */
package com.calderex.haemukja.ui.home;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.HaemukjaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;
import screwdriver.preference.StringPreference;

public final class MagazineFragment_MembersInjector implements MembersInjector<MagazineFragment> {
  private final Provider<HaemukjaApi> haemukjaApiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<StringPreference> appReviewProvider;

  private final Provider<BooleanPreference> videoPlayMagazineEnabledProvider;

  private final Provider<BooleanPreference> autoPlayVideoDialogEnabledProvider;

  /**
   * Providers are stored only. Nothing is resolved until injectMembers runs.
   */
  public MagazineFragment_MembersInjector(Provider<HaemukjaApi> haemukjaApiProvider,
      Provider<Picasso> picassoProvider, Provider<StringPreference> appReviewProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider,
      Provider<BooleanPreference> autoPlayVideoDialogEnabledProvider) {
    this.haemukjaApiProvider = haemukjaApiProvider;
    this.picassoProvider = picassoProvider;
    this.appReviewProvider = appReviewProvider;
    this.videoPlayMagazineEnabledProvider = videoPlayMagazineEnabledProvider;
    this.autoPlayVideoDialogEnabledProvider = autoPlayVideoDialogEnabledProvider;
  }

  /**
   * Static factory taking the same five providers in the same order as the constructor. Swapping
   * the two BooleanPreference providers would compile but store them in the wrong fields.
   */
  public static MembersInjector<MagazineFragment> create(
      Provider<HaemukjaApi> haemukjaApiProvider, Provider<Picasso> picassoProvider,
      Provider<StringPreference> appReviewProvider,
      Provider<BooleanPreference> videoPlayMagazineEnabledProvider,
      Provider<BooleanPreference> autoPlayVideoDialogEnabledProvider) {
    return new MagazineFragment_MembersInjector(haemukjaApiProvider, picassoProvider,
        appReviewProvider, videoPlayMagazineEnabledProvider, autoPlayVideoDialogEnabledProvider);
  }

  @Override
  public void injectMembers(MagazineFragment instance) {
    // Called from the fragment's component.inject, before the fragment reads any of these fields.
    injectHaemukjaApi(instance, haemukjaApiProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectAppReview(instance, appReviewProvider.get());
    injectVideoPlayMagazineEnabled(instance, videoPlayMagazineEnabledProvider.get());
    injectAutoPlayVideoDialogEnabled(instance, autoPlayVideoDialogEnabledProvider.get());
  }

  /**
   * The target fields are protected or package-private, which lets these static methods in the
   * same package assign them directly.
   */
  public static void injectHaemukjaApi(MagazineFragment instance, HaemukjaApi haemukjaApi) {
    instance.haemukjaApi = haemukjaApi;
  }

  public static void injectPicasso(MagazineFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectAppReview(MagazineFragment instance, StringPreference appReview) {
    instance.appReview = appReview;
  }

  public static void injectVideoPlayMagazineEnabled(MagazineFragment instance,
      BooleanPreference videoPlayMagazineEnabled) {
    instance.videoPlayMagazineEnabled = videoPlayMagazineEnabled;
  }

  public static void injectAutoPlayVideoDialogEnabled(MagazineFragment instance,
      BooleanPreference autoPlayVideoDialogEnabled) {
    instance.autoPlayVideoDialogEnabled = autoPlayVideoDialogEnabled;
  }
}
