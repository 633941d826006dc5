/*
 * Factory that hands out the system NotificationManager by delegating to
 * HaemukjaModule.provideNotificationManager.
 */
package com.calderex.haemukja;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HaemukjaModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final HaemukjaModule module;

  public HaemukjaModule_ProvideNotificationManagerFactory(HaemukjaModule module) {
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    // The module asks the application for the notification service on every call. getSystemService
    // can return null, and here a null fails at once with the given message instead of being
    // passed on.
    return Preconditions.checkNotNull(module.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(HaemukjaModule module) {
    return new HaemukjaModule_ProvideNotificationManagerFactory(module);
  }

  /** Proxies {@link HaemukjaModule#provideNotificationManager()}. */
  public static NotificationManager proxyProvideNotificationManager(HaemukjaModule instance) {
    return instance.provideNotificationManager();
  }
}
