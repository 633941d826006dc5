package com.calderex.haemukja.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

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

    /** POST v1/sessions, then GET v4/users/me.json with the token; returns the stored user. */
    public static User signIn(ApiServer server, String email, String password) throws Exception {
        JsonObject session = call(server, "POST", "v1/sessions", null,
                Json.obj("user", Json.obj("email", email, "password", password)).toString());
        String token = session.get("user_token").getAsString();
        JsonObject me = call(server, "GET", "v4/users/me.json", token, null);
        User user = ApiServer.GSON.fromJson(me.getAsJsonObject("result_data").get("user"), User.class);
        app().getHaemukjaAuth().saveAccount(token, email);
        app().getHaemukjaAuth().setUser(user);
        prefs().edit().putBoolean("intro_played", true).putBoolean("survey_enabled", false)
                .putString("setting_local_language", "ko").commit();
        // the app's start keeps the init lists (my page's shopping tab reads the shop's)
        launch();
        return user;
    }

    /** Starts the app from its launcher screen and waits for the screen it opens (returned, not built). */
    private static Intent launch() throws Exception {
        Intent main = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(LaunchActivity.class, main).setup();
        Intent[] next = new Intent[1];
        AppHarness.idleMainUntil(() -> {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return (next[0] = AppHarness.nextStarted()) != null;
        }, 10000);
        return next[0];
    }

    /** The first seed user (mina), signed in. */
    public static User mina(ApiServer server) throws Exception {
        return signIn(server, "mina@example.com", "mina-pass-1");
    }

    /** A request to the server as a client would send it; the answer's JSON (any status). */
    public static JsonObject call(ApiServer server, String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(body);
            in.close();
        }
        String text = body.toString(StandardCharsets.UTF_8.name());
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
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
        return Robolectric.buildActivity(HomeActivity.class, launch()).setup().get();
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
