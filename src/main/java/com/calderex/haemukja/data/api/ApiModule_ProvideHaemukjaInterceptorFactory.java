/*
 * Creates a HaemukjaInterceptor for the injection graph by fetching HaemukjaAuth from its provider
 * and passing it to ApiModule.provideHaemukjaInterceptor. The @Singleton scope on that module
 * method is not applied in get(), which builds a new interceptor on every call. A null from the
 * module triggers a NullPointerException with the given message.
 */
package com.calderex.haemukja.data.api;

import com.calderex.haemukja.HaemukjaAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideHaemukjaInterceptorFactory implements Factory<HaemukjaInterceptor> {
  private final ApiModule module;

  private final Provider<HaemukjaAuth> authProvider;

  public ApiModule_ProvideHaemukjaInterceptorFactory(
      ApiModule module,
      Provider<HaemukjaAuth> authProvider) {  
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public HaemukjaInterceptor get() {    
    return Preconditions.checkNotNull(
        module.provideHaemukjaInterceptor(authProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HaemukjaInterceptor> create(ApiModule module, Provider<HaemukjaAuth> authProvider) {    
    return new ApiModule_ProvideHaemukjaInterceptorFactory(module, authProvider);
  }

  /**
   * Proxies {@link ApiModule#provideHaemukjaInterceptor(HaemukjaAuth)} .
   */
  public static HaemukjaInterceptor proxyProvideHaemukjaInterceptor(ApiModule instance, HaemukjaAuth auth) {    
    return instance.provideHaemukjaInterceptor(auth);
  }
}
