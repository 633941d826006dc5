/*
 * Binds the release build's IntentFactory, OkHttpClient, LruCache and Picasso as singletons and
 * includes ReleaseApiModule's bindings. Its Picasso fetches images through an OkHttp3Downloader
 * backed by DataModule.createOkhttpClient3() and keeps decoded images in the LruCache bound here,
 * shared with any other holder of it.
 */
package com.calderex.haemukja.data;

import android.app.Application;
import android.graphics.Bitmap;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.data.api.ReleaseApiModule;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executors;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import screwdriver.intent.IntentFactory;

@Module(includes = {ReleaseApiModule.class})
public final class ReleaseDataModule {
  @Provides @Singleton IntentFactory provideIntentFactory() {
    return IntentFactory.REAL;
  }

  @Provides @Singleton OkHttpClient provideOkHttpClient(Application app) {
    return DataModule.createOkHttpClient(app);
  }

  @Provides @Singleton Picasso providePicasso(Application app, OkHttpClient client,
      LruCache lruCache) {
    return new Picasso.Builder(app)
        .downloader(new OkHttp3Downloader(DataModule.createOkhttpClient3()))
        .executor(Executors.newFixedThreadPool(4))
        .memoryCache(lruCache)
        .defaultBitmapConfig(Bitmap.Config.RGB_565)
        .build();
  }

  @Provides @Singleton LruCache provideLruCache() {
    // 50 * 1024 * 1024 = 52,428,800 bytes. An RGB_565 image of 1000x1000 takes 2,000,000 bytes, so
    // about 26 such images fit before eviction.
    return new LruCache(50 * 1024 * 1024);
  }
}
