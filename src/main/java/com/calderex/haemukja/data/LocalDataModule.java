/*
 * Binds the local build's IntentFactory, OkHttpClient, LruCache and Picasso as singletons and
 * includes LocalApiModule. Unlike the debug and release modules, its Picasso downloads through an
 * OkHttp3Downloader built straight from the Application context, not from a DataModule client.
 */
package com.calderex.haemukja.data;

import android.app.Application;
import android.graphics.Bitmap;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.LocalApiModule;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import screwdriver.intent.IntentFactory;

@Module(includes = {LocalApiModule.class})
public final class LocalDataModule {
  @Provides @Singleton IntentFactory provideIntentFactory() {
    return IntentFactory.REAL;
  }

  @Provides @Singleton OkHttpClient provideOkHttpClient(Application app) {
    return DataModule.createOkHttpClient(app);
  }

  @Provides @Singleton Picasso providePicasso(Application app, OkHttpClient client,
      LruCache lruCache) {
    // Four worker threads decode to RGB_565 at 2 bytes per pixel, so the 50 MiB cache holds about
    // 26 decoded 1000x1000 images.
    return new Picasso.Builder(app)
        .downloader(new OkHttp3Downloader(app))
        .executor(Executors.newFixedThreadPool(4))
        .memoryCache(lruCache)
        .defaultBitmapConfig(Bitmap.Config.RGB_565)
        .build();
  }

  @Provides @Singleton LruCache provideLruCache() {
    return new LruCache(50 * 1024 * 1024);
  }
}
