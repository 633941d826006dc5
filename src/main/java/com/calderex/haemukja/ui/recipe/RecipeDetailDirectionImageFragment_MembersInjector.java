/*
 * Fills the fragment's picasso and lruCache fields from two Providers. create wraps the providers,
 * and each injectMembers call asks each provider for a value, Picasso first and then LruCache, and
 * assigns them through the static setters. Those setters can also be called on their own with
 * ready instances; whether values are shared across fragments depends on the providers.
 */
package com.calderex.haemukja.ui.recipe;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecipeDetailDirectionImageFragment_MembersInjector implements MembersInjector<RecipeDetailDirectionImageFragment> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<LruCache> lruCacheProvider;

  public RecipeDetailDirectionImageFragment_MembersInjector(Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider) {
    this.picassoProvider = picassoProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  public static MembersInjector<RecipeDetailDirectionImageFragment> create(Provider<Picasso> picassoProvider, Provider<LruCache> lruCacheProvider) {  return new RecipeDetailDirectionImageFragment_MembersInjector(picassoProvider, lruCacheProvider);
  }

  @Override
  public void injectMembers(RecipeDetailDirectionImageFragment instance) {
    injectPicasso(instance, picassoProvider.get());
    injectLruCache(instance, lruCacheProvider.get());
  }

  public static void injectPicasso(RecipeDetailDirectionImageFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectLruCache(RecipeDetailDirectionImageFragment instance, LruCache lruCache) {
    instance.lruCache = lruCache;
  }
}
