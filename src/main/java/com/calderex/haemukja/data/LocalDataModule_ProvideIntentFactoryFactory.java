/*
 * Supplies LocalDataModule's IntentFactory through get() or the static proxy. Only get() turns a
 * null result into a NullPointerException.
 */
package com.calderex.haemukja.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import screwdriver.intent.IntentFactory;

public final class LocalDataModule_ProvideIntentFactoryFactory
    implements Factory<IntentFactory> {
  private final LocalDataModule module;

  public LocalDataModule_ProvideIntentFactoryFactory(LocalDataModule module) {
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    // The module returns IntentFactory.REAL directly, so repeated calls give back that one value
    // instead of building anything.
    return Preconditions.checkNotNull(
        module.provideIntentFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(LocalDataModule module) {
    return new LocalDataModule_ProvideIntentFactoryFactory(module);
  }

  /** Proxies {@link LocalDataModule#provideIntentFactory()}. */
  public static IntentFactory proxyProvideIntentFactory(LocalDataModule instance) {
    return instance.provideIntentFactory();
  }
}
