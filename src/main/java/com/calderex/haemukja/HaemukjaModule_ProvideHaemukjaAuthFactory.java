/*
 * Factory that obtains HaemukjaAuth from HaemukjaModule.provideHaemukjaAuth on the module instance
 * passed in.
 */
package com.calderex.haemukja;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HaemukjaModule_ProvideHaemukjaAuthFactory implements Factory<HaemukjaAuth> {
  private final HaemukjaModule module;

  public HaemukjaModule_ProvideHaemukjaAuthFactory(HaemukjaModule module) {
    this.module = module;
  }

  @Override
  public HaemukjaAuth get() {
    return Preconditions.checkNotNull(module.provideHaemukjaAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HaemukjaAuth> create(HaemukjaModule module) {
    return new HaemukjaModule_ProvideHaemukjaAuthFactory(module);
  }

  /** Proxies {@link HaemukjaModule#provideHaemukjaAuth()}. */
  public static HaemukjaAuth proxyProvideHaemukjaAuth(HaemukjaModule instance) {
    // Unlike get(), this calls the module method with no null check, so a null result would be
    // returned as is.
    return instance.provideHaemukjaAuth();
  }
}
