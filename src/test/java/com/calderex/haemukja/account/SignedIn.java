package com.calderex.haemukja.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For tests that don't test the sign-in itself: signs a seed user in through the server's own
 * endpoints and keeps the session where the app's sign-in keeps it (auth token and e-mail, the user
 * JSON), with the intro played, the survey done and the language stored as the launch stores it.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static HaemukjaApplication app() {
        return (HaemukjaApplication) RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return app().getSharedPreferences("haemukja", Context.MODE_PRIVATE);
    }

    /** Signs in through the server (AppHarness.signIn) and starts the app; returns the stored user. */
    public static User signIn(ApiServer server, String email, String password) throws Exception {
        User user = AppHarness.signIn(server, email, password);
        prefs().edit().putBoolean("intro_played", true).putBoolean("survey_enabled", false)
                .putString("setting_local_language", "ko").commit();
        // the app's start keeps the init lists (my page's shopping tab reads the shop's)
        AppHarness.launch();
        return user;
    }

    /** The first seed user (mina), signed in. */
    public static User mina(ApiServer server) throws Exception {
        return signIn(server, "mina@example.com", "mina-pass-1");
    }

    /** The server's record of a user (password and private keys included). */
    public static JsonObject user(ApiServer server, int id) {
        return server.store().user(id);
    }

    /** Builds the activity the app started next, after waiting for it. */
    public static <T extends Activity> T follow(Class<T> expected) throws Exception {
        return AppHarness.follow(expected, 5000);
    }

    /** Starts the app from its launcher screen, signed in, and follows it to the home screen. */
    public static HomeActivity launchHome() throws Exception {
        return Robolectric.buildActivity(HomeActivity.class, AppHarness.launch()).setup().get();
    }

    /** The intent the activity started for a result (also taken off the app's list of started activities). */
    public static Intent startedForResult(Activity activity) {
        Intent intent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        AppHarness.nextStarted();
        return intent;
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the view under root shows the text. */
    public static void waitForText(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        try {
            AppHarness.idleMainUntil(() -> AppHarness.visibleTexts(root).contains(text), 5000);
        } catch (java.util.concurrent.TimeoutException e) {
            throw new AssertionError("no \"" + text + "\" in " + AppHarness.visibleTexts(root));
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
