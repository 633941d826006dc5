/*
 * Fills the picasso field of a SurveyCategoryFragment. The Picasso provider is held from create or
 * the constructor, and injectMembers asks it for an instance and passes it to the static
 * injectPicasso, which writes the field directly.
 */
package com.calderex.haemukja.ui.survey;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's picasso field from the provider.
 */
public final class SurveyCategoryFragment_MembersInjector implements MembersInjector<SurveyCategoryFragment> {
  private final Provider<Picasso> picassoProvider;

  public SurveyCategoryFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SurveyCategoryFragment> create(Provider<Picasso> picassoProvider) {
    return new SurveyCategoryFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(SurveyCategoryFragment instance) {
    // The provider is queried on every injection; whether it hands back the same Picasso each time
    // depends on its binding.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(SurveyCategoryFragment instance, Picasso picasso) {
    // A direct field write, so the field must be reachable from this package; injecting twice
    // simply replaces the earlier instance.
    instance.picasso = picasso;
  }
}
