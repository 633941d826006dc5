// Stand-in for the Facebook SDK: remembers the application context it is initialized with; no service is reached.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The context given to sdkInitialize, or null before it. */
    public static Context getApplicationContext() {
        // Null before sdkInitialize, where the Facebook SDK throws.
        return applicationContext;
    }
}
