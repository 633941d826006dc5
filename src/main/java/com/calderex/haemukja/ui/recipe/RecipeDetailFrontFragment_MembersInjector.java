/*
 * Fills the fragment's picasso field: create wraps a Provider, and injectMembers asks it for a
 * value on each call and assigns it through injectPicasso, which callers can also use directly.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailFrontFragment_MembersInjector implements MembersInjector<RecipeDetailFrontFragment> {
  private final Provider<Picasso> picassoProvider;

  public RecipeDetailFrontFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RecipeDetailFrontFragment> create(Provider<Picasso> picassoProvider) {  return new RecipeDetailFrontFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(RecipeDetailFrontFragment instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(RecipeDetailFrontFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
