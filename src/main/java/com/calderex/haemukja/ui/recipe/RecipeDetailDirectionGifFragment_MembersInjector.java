/*
 * Puts a Picasso instance into the fragment's picasso field: create wraps a Provider, and each
 * injectMembers call asks that provider for a value and assigns it through injectPicasso, which
 * callers can also use directly with a ready instance.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailDirectionGifFragment_MembersInjector implements MembersInjector<RecipeDetailDirectionGifFragment> {
  private final Provider<Picasso> picassoProvider;

  public RecipeDetailDirectionGifFragment_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RecipeDetailDirectionGifFragment> create(Provider<Picasso> picassoProvider) {  return new RecipeDetailDirectionGifFragment_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(RecipeDetailDirectionGifFragment instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(RecipeDetailDirectionGifFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
