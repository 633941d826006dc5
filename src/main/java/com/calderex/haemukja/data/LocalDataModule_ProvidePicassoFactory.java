/*
 * Supplies LocalDataModule's Picasso by resolving an Application, an OkHttpClient and an LruCache
 * from their providers and handing them to providePicasso. That Picasso downloads through an
 * OkHttp3Downloader made from the Application context. It uses a four-thread executor, stores
 * decoded images in the supplied LruCache, and defaults to RGB_565 bitmaps.
 */
package com.calderex.haemukja.data;

import android.app.Application;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LocalDataModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final LocalDataModule module;
  private final Provider<Application> appProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<LruCache> lruCacheProvider;

  public LocalDataModule_ProvidePicassoFactory(
      LocalDataModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<LruCache> lruCacheProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.clientProvider = clientProvider;
    this.lruCacheProvider = lruCacheProvider;
  }

  @Override
  public Picasso get() {
    // All three providers are asked on each call, in argument order. Each call yields a new
    // Picasso with its own thread pool. A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePicasso(appProvider.get(), clientProvider.get(), lruCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      LocalDataModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<LruCache> lruCacheProvider) {
    return new LocalDataModule_ProvidePicassoFactory(
        module, appProvider, clientProvider, lruCacheProvider);
  }

  /** Proxies {@link LocalDataModule#providePicasso(Application, OkHttpClient, LruCache)}. */
  public static Picasso proxyProvidePicasso(
      LocalDataModule instance, Application app, OkHttpClient client, LruCache lruCache) {
    return instance.providePicasso(app, client, lruCache);
  }
}
