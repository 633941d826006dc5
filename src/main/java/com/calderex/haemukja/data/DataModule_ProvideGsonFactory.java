/*
 * Hands DataModule's Gson to Dagger. get() calls provideGson on each request and throws
 * NullPointerException if it returns null.
 */
package com.calderex.haemukja.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the snake_case Gson instance used by Retrofit.
 */
public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }

  /** Proxies {@link DataModule#provideGson()}. */
  public static Gson proxyProvideGson(DataModule instance) {
    // Skips the null check that get() applies and returns the module's result as is.
    return instance.provideGson();
  }
}
