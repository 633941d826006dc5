/*
 * Supplies DebugDataModule's Picasso by resolving three providers, for the Application, an
 * OkHttpClient and the LruCache, and passing the results to providePicasso. The Picasso it returns
 * downloads through an OkHttp3Downloader built on DataModule.createOkhttpClient3(). It runs four
 * worker threads, keeps decoded images in the given LruCache, and decodes as RGB_565 by default.
 */
package com.calderex.haemukja.data;

import android.app.Application;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DebugDataModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final DebugDataModule module;
  private final Provider<Application> appProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<LruCache> lruCacheProvider;

  public DebugDataModule_ProvidePicassoFactory(
      DebugDataModule module,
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
    // Providers are resolved in argument order (Application, client, cache) on every call. Each
    // call builds a new Picasso with its own four-thread pool. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePicasso(appProvider.get(), clientProvider.get(), lruCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      DebugDataModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<LruCache> lruCacheProvider) {
    return new DebugDataModule_ProvidePicassoFactory(
        module, appProvider, clientProvider, lruCacheProvider);
  }

  /** Proxies {@link DebugDataModule#providePicasso(Application, OkHttpClient, LruCache)}. */
  public static Picasso proxyProvidePicasso(
      DebugDataModule instance, Application app, OkHttpClient client, LruCache lruCache) {
    return instance.providePicasso(app, client, lruCache);
  }
}
