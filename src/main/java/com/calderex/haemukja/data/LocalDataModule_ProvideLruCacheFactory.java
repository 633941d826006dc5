/*
 * Supplies LocalDataModule's LruCache through get() or the static proxy. get() also rejects a
 * null.
 */
package com.calderex.haemukja.data;

import com.squareup.picasso.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDataModule_ProvideLruCacheFactory implements Factory<LruCache> {
  private final LocalDataModule module;

  public LocalDataModule_ProvideLruCacheFactory(LocalDataModule module) {
    this.module = module;
  }

  @Override
  public LruCache get() {
    // Each call builds a fresh 52,428,800-byte cache. Code that needs one shared cache must keep a
    // single result.
    return Preconditions.checkNotNull(
        module.provideLruCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LruCache> create(LocalDataModule module) {
    return new LocalDataModule_ProvideLruCacheFactory(module);
  }

  /** Proxies {@link LocalDataModule#provideLruCache()}. */
  public static LruCache proxyProvideLruCache(LocalDataModule instance) {
    return instance.provideLruCache();
  }
}
