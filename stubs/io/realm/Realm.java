// Stand-in for Realm: no database is rebuilt (the app stores nothing in Realm); init only records that Realm was set up.
package io.realm;

import android.content.Context;

public final class Realm {
    private static volatile Context applicationContext;

    private Realm() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    static boolean isInitialized() {
        return applicationContext != null;
    }
}
