/*
 * Supplies DebugDataModule's IntentFactory through get() or the static proxy. get() also turns a
 * null result into a NullPointerException.
 */
package com.calderex.haemukja.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import screwdriver.intent.IntentFactory;

public final class DebugDataModule_ProvideIntentFactoryFactory implements Factory<IntentFactory> {
  private final DebugDataModule module;

  public DebugDataModule_ProvideIntentFactoryFactory(DebugDataModule module) {
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    // The module hands back IntentFactory.REAL itself, so every call yields that same value rather
    // than a new object.
    return Preconditions.checkNotNull(
        module.provideIntentFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(DebugDataModule module) {
    return new DebugDataModule_ProvideIntentFactoryFactory(module);
  }

  /** Proxies {@link DebugDataModule#provideIntentFactory()}. */
  public static IntentFactory proxyProvideIntentFactory(DebugDataModule instance) {
    return instance.provideIntentFactory();
  }
}
