/*
 * Supplies DebugDataModule's LruCache through get() or the static proxy, and get() rejects a null.
 */
package com.calderex.haemukja.data;

import com.squareup.picasso.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugDataModule_ProvideLruCacheFactory implements Factory<LruCache> {
  private final DebugDataModule module;

  public DebugDataModule_ProvideLruCacheFactory(DebugDataModule module) {
    this.module = module;
  }

  @Override
  public LruCache get() {
    // Each call makes the module build a new 50 MiB cache. A caller that needs one shared cache
    // must keep the first result.
    return Preconditions.checkNotNull(
        module.provideLruCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LruCache> create(DebugDataModule module) {
    return new DebugDataModule_ProvideLruCacheFactory(module);
  }

  /** Proxies {@link DebugDataModule#provideLruCache()}. */
  public static LruCache proxyProvideLruCache(DebugDataModule instance) {
    return instance.provideLruCache();
  }
}
