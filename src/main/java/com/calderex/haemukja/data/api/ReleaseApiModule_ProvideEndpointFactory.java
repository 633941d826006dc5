/*
 * Gives Dagger the API base URL String from ReleaseApiModule. get() calls provideEndpoint on each
 * request and throws NullPointerException if it returns null, while the static proxy returns the
 * module's value unchecked.
 */
package com.calderex.haemukja.data.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the release API base URL.
 */
public final class ReleaseApiModule_ProvideEndpointFactory implements Factory<String> {
  private final ReleaseApiModule module;

  public ReleaseApiModule_ProvideEndpointFactory(ReleaseApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory on each call.
   */
  public static Factory<String> create(ReleaseApiModule module) {
    return new ReleaseApiModule_ProvideEndpointFactory(module);
  }

  /** Proxies {@link ReleaseApiModule#provideEndpoint()}. */
  public static String proxyProvideEndpoint(ReleaseApiModule instance) {
    return instance.provideEndpoint();
  }
}
