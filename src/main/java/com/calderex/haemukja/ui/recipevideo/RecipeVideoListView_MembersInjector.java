/*
 * Dagger member injector for RecipeVideoListView: it holds a Picasso provider and, on each
 * injectMembers call, takes a Picasso from it and stores it in the view's picasso field.
 */
package com.calderex.haemukja.ui.recipevideo;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeVideoListView_MembersInjector implements MembersInjector<RecipeVideoListView> {
  private final Provider<Picasso> picassoProvider;

  public RecipeVideoListView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RecipeVideoListView> create(Provider<Picasso> picassoProvider) {
    return new RecipeVideoListView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(RecipeVideoListView instance) {
    // Whether each call yields a new Picasso or a shared one depends on the provider's scope.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(RecipeVideoListView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
