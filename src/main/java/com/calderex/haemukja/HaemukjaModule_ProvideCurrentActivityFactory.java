/*
 * Factory that supplies CurrentActivity by calling HaemukjaModule.provideCurrentActivity on the
 * module it was given.
 */
package com.calderex.haemukja;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HaemukjaModule_ProvideCurrentActivityFactory implements Factory<CurrentActivity> {
  private final HaemukjaModule module;

  public HaemukjaModule_ProvideCurrentActivityFactory(HaemukjaModule module) {
    this.module = module;
  }

  @Override
  public CurrentActivity get() {
    // Each call runs the module method again, which builds a new CurrentActivity. A null result
    // fails here with this message instead of reaching the caller, and any sharing of one instance
    // has to come from outside this factory.
    return Preconditions.checkNotNull(module.provideCurrentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentActivity> create(HaemukjaModule module) {
    return new HaemukjaModule_ProvideCurrentActivityFactory(module);
  }

  /** Proxies {@link HaemukjaModule#provideCurrentActivity()}. */
  public static CurrentActivity proxyProvideCurrentActivity(HaemukjaModule instance) {
    return instance.provideCurrentActivity();
  }
}
