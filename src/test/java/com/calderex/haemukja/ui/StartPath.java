package com.calderex.haemukja.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaAuth;

import haemukjaserver.ApiServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared by the start-path tests: the app's preferences and session, and waiting with the clock running. */
public final class StartPath {
    private StartPath() {
    }

    public static HaemukjaAuth auth() {
        return ((HaemukjaApplication) RuntimeEnvironment.getApplication()).getHaemukjaAuth();
    }

    /** The app's preference file (DataModule). */
    public static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", 0);
    }

    /** As after the first run: the intro video has played. */
    public static void introPlayed() {
        // commit() writes synchronously, so the flag is stored before the activity under test
        // reads it.
        prefs().edit().putBoolean("intro_played", true).commit();
    }

    /** Signs in through the server (AppHarness.signIn); the session's token. */
    public static String signIn(ApiServer server, String email, String password) throws Exception {
        AppHarness.signIn(server, email, password);
        return auth().getToken();
    }

    /** Runs the main looper with its clock moving (animations, delays) until the condition holds. */
    public static void runUntil(BooleanSupplier done, long timeoutMs) throws Exception {
        // Each wait step moves the clock 50 ms, so posted delays and animations get to run.
        AppHarness.runUntil(done, timeoutMs, Duration.ofMillis(50));
    }

    /** Waits until the app starts an activity and returns its intent. */
    public static Intent started(long timeoutMs) throws Exception {
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the intent it polled.
        runUntil(() -> (next[0] = AppHarness.nextStarted()) != null, timeoutMs);
        return next[0];
    }

    public static String startedName(long timeoutMs) throws Exception {
        // Names under com.calderex.haemukja.ui lose that prefix; other classes keep their full
        // names.
        return started(timeoutMs).getComponent().getClassName().replace("com.calderex.haemukja.ui.", "");
    }

    /** The view with the id of that name, as a user finds it on the screen. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, String idName) {
        // The id is looked up by name at run time, so callers need no R field.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return (T) activity.findViewById(id);
    }

    /** Taps a view the user can see. */
    public static void tap(Activity activity, String idName) {
        View v = view(activity, idName);
        // isShown() also requires every ancestor to be visible, so a view inside a hidden
        // container is not tapped.
        if (!v.isShown()) {
            throw new AssertionError(idName + " is not shown");
        }
        v.performClick();
    }
}
