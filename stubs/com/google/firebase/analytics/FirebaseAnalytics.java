// Stand-in for Firebase Analytics: keeps each logged event and user id in a list that tests can read; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    /** Each call as {method, arguments...}, oldest first. */
    public static final List<Object[]> LOGGED = Collections.synchronizedList(new ArrayList<>());

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Unchecked, unlike Firebase, which drops events with invalid names.
        LOGGED.add(new Object[] {"logEvent", name, params});
    }

    public void setUserId(String id) {
        LOGGED.add(new Object[] {"setUserId", id});
    }
}
