/*
 * Supplies ReleaseDataModule's LruCache through get() or the static proxy. get() turns a null into
 * a NullPointerException.
 */
package com.calderex.haemukja.data;

import com.squareup.picasso.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseDataModule_ProvideLruCacheFactory implements Factory<LruCache> {
  private final ReleaseDataModule module;

  public ReleaseDataModule_ProvideLruCacheFactory(ReleaseDataModule module) {
    this.module = module;
  }

  @Override
  public LruCache get() {
    // Every call makes the module allocate a new 50 MiB cache. A caller wanting one shared cache
    // must keep the first one it gets.
    return Preconditions.checkNotNull(
        module.provideLruCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LruCache> create(ReleaseDataModule module) {
    return new ReleaseDataModule_ProvideLruCacheFactory(module);
  }

  /** Proxies {@link ReleaseDataModule#provideLruCache()}. */
  public static LruCache proxyProvideLruCache(ReleaseDataModule instance) {
    return instance.provideLruCache();
  }
}
