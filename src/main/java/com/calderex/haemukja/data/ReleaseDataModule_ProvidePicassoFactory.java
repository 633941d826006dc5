/*
 * Builds the app's Picasso image loader for the injection graph. get() takes an Application, an
 * OkHttpClient and an LruCache from their providers and passes them to
 * ReleaseDataModule.providePicasso. Nothing is stored between calls, so each get() asks the module
 * again. A null result is rejected with an exception instead of being handed on.
 */
package com.calderex.haemukja.data;

import android.app.Application;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ReleaseDataModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ReleaseDataModule module;

  private final Provider<Application> appProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<LruCache> lruCacheProvider;

  public ReleaseDataModule_ProvidePicassoFactory(
      ReleaseDataModule module,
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
    // The three providers are read fresh on every call, left to right: app, then client, then
    // cache.
    return Preconditions.checkNotNull(
        module.providePicasso(appProvider.get(), clientProvider.get(), lruCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as Factory so callers need not know the concrete
   * class.
   */
  public static Factory<Picasso> create(ReleaseDataModule module, Provider<Application> appProvider, Provider<OkHttpClient> clientProvider, Provider<LruCache> lruCacheProvider) {    
    return new ReleaseDataModule_ProvidePicassoFactory(module, appProvider, clientProvider, lruCacheProvider);
  }

  /**
   * Proxies {@link ReleaseDataModule#providePicasso(Application, OkHttpClient, LruCache)} .
   */
  public static Picasso proxyProvidePicasso(ReleaseDataModule instance, Application app, OkHttpClient client, LruCache lruCache) {    
    return instance.providePicasso(app, client, lruCache);
  }
}
