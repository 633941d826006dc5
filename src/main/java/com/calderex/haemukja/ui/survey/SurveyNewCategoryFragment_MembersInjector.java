/*
 * Fills the picasso field of a SurveyNewCategoryFragment: the provider is held from create or the
 * constructor, and injectMembers asks it for a Picasso and passes it to the static injectPicasso,
 * which writes the field.
 */
package com.calderex.haemukja.ui.survey;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's picasso field from the provider.
 */
public final class SurveyNewCategoryFragment_MembersInjector implements MembersInjector<SurveyNewCategoryFragment> {
  private final Provider<Picasso> picassoProvider;

  public SurveyNewCategoryFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<SurveyNewCategoryFragment> create(Provider<Picasso> picassoProvider) {
    return new SurveyNewCategoryFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(SurveyNewCategoryFragment instance) {
    // The provider is asked once per injection; calling again replaces the field's earlier
    // instance.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(SurveyNewCategoryFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
