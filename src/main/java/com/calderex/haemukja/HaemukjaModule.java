/*
 * Dagger module that keeps the application instance and binds it, along with a new
 * CurrentActivity, the system NotificationManager and HaemukjaAuth, all singleton-scoped. It also
 * pulls in the bindings of UiModule and DataModule.
 */
package com.calderex.haemukja;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.calderex.haemukja.data.DataModule;
import com.calderex.haemukja.ui.UiModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = { UiModule.class, DataModule.class })
public final class HaemukjaModule {
  private final HaemukjaApplication app;

  public HaemukjaModule(HaemukjaApplication app) {
    this.app = app;
  }

  @Provides @Singleton Application provideApplication() {
    return app;
  }

  @Provides @Singleton CurrentActivity provideCurrentActivity(){
    return new CurrentActivity();
  }

  @Provides @Singleton NotificationManager provideNotificationManager(){
    // getSystemService returns Object, hence the cast. The lookup goes through the application
    // context, so the result is not tied to any one activity.
    return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Provides @Singleton HaemukjaAuth provideHaemukjaAuth() {
    return new HaemukjaAuth(app);
  }
}
