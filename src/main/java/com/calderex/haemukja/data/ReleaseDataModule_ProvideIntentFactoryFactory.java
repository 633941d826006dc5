/*
 * Supplies ReleaseDataModule's IntentFactory through get() or the static proxy. get() alone
 * converts a null result into a NullPointerException.
 */
package com.calderex.haemukja.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import screwdriver.intent.IntentFactory;

public final class ReleaseDataModule_ProvideIntentFactoryFactory implements Factory<IntentFactory> {
  private final ReleaseDataModule module;

  public ReleaseDataModule_ProvideIntentFactoryFactory(ReleaseDataModule module) {
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    // The module returns IntentFactory.REAL as is, so every call gives back that one value, and
    // nothing new is created per call.
    return Preconditions.checkNotNull(
        module.provideIntentFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntentFactory> create(ReleaseDataModule module) {
    return new ReleaseDataModule_ProvideIntentFactoryFactory(module);
  }

  /** Proxies {@link ReleaseDataModule#provideIntentFactory()}. */
  public static IntentFactory proxyProvideIntentFactory(ReleaseDataModule instance) {
    return instance.provideIntentFactory();
  }
}
