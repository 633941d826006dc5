package com.calderex.haemukja;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the activity that is in the foreground. Registered on the Application, so get() returns
 * the resumed activity, or null while none is resumed.
 */
public class CurrentActivity implements Application.ActivityLifecycleCallbacks {
    private Activity resumed;

    public CurrentActivity() {
    }

    public Activity get() {
        return resumed;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume overwrites, so when two activities overlap, whichever resumed last is the
        // one tracked.
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the activity that is tracked clears it; a late pause of an older one leaves the
        // newer activity in place.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Same guard as on pause: destroying an older activity leaves a newer tracked one in
        // place.
        if (resumed == activity) {
            resumed = null;
        }
    }
}
