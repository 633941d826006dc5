/*
 * Sets RecipeListView's package-private picasso field from a Picasso provider. injectMembers gets
 * an instance from the provider on each call and passes it to the static injectPicasso, which does
 * the assignment.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeListView_MembersInjector implements MembersInjector<RecipeListView> {
  private final Provider<Picasso> picassoProvider;

  public RecipeListView_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RecipeListView> create(Provider<Picasso> picassoProvider) {
    return new RecipeListView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(RecipeListView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(RecipeListView instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
