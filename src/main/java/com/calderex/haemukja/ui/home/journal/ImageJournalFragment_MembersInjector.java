/*
 * Dagger members injector for ImageJournalFragment. It keeps one provider for each @Inject field.
 * On injectMembers it takes a value from each provider and writes it straight into the fragment's
 * field. The static helpers depend on those fields being non-private and in the same package.
 */
package com.calderex.haemukja.ui.home.journal;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

import screwdriver.preference.BooleanPreference;

public final class ImageJournalFragment_MembersInjector implements MembersInjector<ImageJournalFragment> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<BooleanPreference> storeTipEnabledProvider;

  public ImageJournalFragment_MembersInjector(Provider<Picasso> picassoProvider, Provider<BooleanPreference> storeTipEnabledProvider) {
    this.picassoProvider = picassoProvider;
    this.storeTipEnabledProvider = storeTipEnabledProvider;
  }

  public static MembersInjector<ImageJournalFragment> create(Provider<Picasso> picassoProvider, Provider<BooleanPreference> storeTipEnabledProvider) {
    return new ImageJournalFragment_MembersInjector(picassoProvider, storeTipEnabledProvider);
  }

  @Override
  public void injectMembers(ImageJournalFragment instance) {
    // Each provider's get() is called once per injection, in field order: picasso first, then
    // storeTipEnabled.
    injectPicasso(instance, picassoProvider.get());
    injectStoreTipEnabled(instance, storeTipEnabledProvider.get());
  }

  public static void injectPicasso(ImageJournalFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectStoreTipEnabled(ImageJournalFragment instance, BooleanPreference storeTipEnabled) {
    instance.storeTipEnabled = storeTipEnabled;
  }
}
