/*
 * Dagger members injector for VideoJournalFragment, built from four providers, one for each
 * @Inject field: Picasso and three BooleanPreference values. injectMembers takes one value from
 * each provider and assigns it through static helpers that write the package-visible fields
 * directly. The three preference providers share one type, so swapping constructor arguments still
 * compiles but puts the wrong preference into a field.
 */
package com.calderex.haemukja.ui.home.journal;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class VideoJournalFragment_MembersInjector implements MembersInjector<VideoJournalFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<BooleanPreference> storeTipEnabledProvider;

  private final Provider<BooleanPreference> jounalVideoSoundEnabledProvider;

  private final Provider<BooleanPreference> videoPlayMagazineEnabledProvider;

  /**
   * Argument order is picasso, storeTipEnabled, jounalVideoSoundEnabled, videoPlayMagazineEnabled,
   * and callers must pass the providers in exactly this order.
   */
  public VideoJournalFragment_MembersInjector(Provider<Picasso> picassoProvider, Provider<BooleanPreference> storeTipEnabledProvider, Provider<BooleanPreference> jounalVideoSoundEnabledProvider, Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    this.picassoProvider = picassoProvider;
    this.storeTipEnabledProvider = storeTipEnabledProvider;
    this.jounalVideoSoundEnabledProvider = jounalVideoSoundEnabledProvider;
    this.videoPlayMagazineEnabledProvider = videoPlayMagazineEnabledProvider;
  }

  public static MembersInjector<VideoJournalFragment> create(Provider<Picasso> picassoProvider, Provider<BooleanPreference> storeTipEnabledProvider, Provider<BooleanPreference> jounalVideoSoundEnabledProvider, Provider<BooleanPreference> videoPlayMagazineEnabledProvider) {
    return new VideoJournalFragment_MembersInjector(picassoProvider, storeTipEnabledProvider, jounalVideoSoundEnabledProvider, videoPlayMagazineEnabledProvider);
  }

  @Override
  public void injectMembers(VideoJournalFragment instance) {
    // The fragment first reads these fields after component.inject(this) in onActivityCreated, so
    // all four are set before any use.
    injectPicasso(instance, picassoProvider.get());
    injectStoreTipEnabled(instance, storeTipEnabledProvider.get());
    injectJounalVideoSoundEnabled(instance, jounalVideoSoundEnabledProvider.get());
    injectVideoPlayMagazineEnabled(instance, videoPlayMagazineEnabledProvider.get());
  }

  public static void injectPicasso(VideoJournalFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectStoreTipEnabled(VideoJournalFragment instance, BooleanPreference storeTipEnabled) {
    instance.storeTipEnabled = storeTipEnabled;
  }

  public static void injectJounalVideoSoundEnabled(VideoJournalFragment instance, BooleanPreference jounalVideoSoundEnabled) {
    instance.jounalVideoSoundEnabled = jounalVideoSoundEnabled;
  }

  public static void injectVideoPlayMagazineEnabled(VideoJournalFragment instance, BooleanPreference videoPlayMagazineEnabled) {
    instance.videoPlayMagazineEnabled = videoPlayMagazineEnabled;
  }
}
