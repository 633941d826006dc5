/*
 * Supplies the Application from HaemukjaModule to Dagger. get() asks the module on every call and
 * refuses null, while the static proxy calls the module directly without that check.
 */
package com.calderex.haemukja;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Application binding held by HaemukjaModule.
 */
public final class HaemukjaModule_ProvideApplicationFactory implements Factory<Application> {
  private final HaemukjaModule module;

  public HaemukjaModule_ProvideApplicationFactory(HaemukjaModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // consumers never receive a null Application.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(HaemukjaModule module) {
    return new HaemukjaModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link HaemukjaModule#provideApplication()}. */
  public static Application proxyProvideApplication(HaemukjaModule instance) {
    return instance.provideApplication();
  }
}
