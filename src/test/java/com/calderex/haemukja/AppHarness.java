package com.calderex.haemukja;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.LaunchActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests and the start: the API stand-in with seed data, and waiting on the main looper. */
public final class AppHarness {
    /** The system property that ReleaseApiModule reads for the API's base URL. */
    public static final String API_URL = "haemukja.api.url";

    private AppHarness() {
    }

    /** The shipped seed (src/test/resources/seed/start-seed.json), as a JSON object a test may change. */
    public static JsonObject seed() {
        // A missing resource gives a null stream. That fails with a NullPointerException, not the
        // IllegalStateException below.
        try (InputStream in = AppHarness.class.getResourceAsStream("/seed/start-seed.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the API stand-in with the seed and points the app at it (before the app's graph asks for it). */
    public static ApiServer startServer(JsonObject seed) {
        try {
            ApiServer server = ApiServer.start(seed.toString());
            // The property is JVM-wide, so the most recently started server is the one any graph
            // built afterwards points at.
            System.setProperty(API_URL, server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most timeoutMs of real time (background work). */
    public static void idleMainUntil(BooleanSupplier done, long timeoutMs) throws Exception {
        // idle() runs only the tasks already due. The looper clock does not move, so delayed posts
        // stay queued.
        until(() -> shadowOf(Looper.getMainLooper()).idle(), done, timeoutMs);
    }

    /**
     * The same with the looper's clock moving on by step each round, as it would meanwhile (animations,
     * delays, layout passes, Picasso's batched deliveries).
     */
    public static void runUntil(BooleanSupplier done, long timeoutMs, Duration step) throws Exception {
        // idleFor moves the clock on by step, so posts delayed by up to step run in this round.
        until(() -> shadowOf(Looper.getMainLooper()).idleFor(step), done, timeoutMs);
    }

    private static void until(Runnable round, BooleanSupplier done, long timeoutMs) throws Exception {
        // Uses nanoTime because it is monotonic, which makes the deadline immune to wall-clock
        // changes.
        long deadline = System.nanoTime() + timeoutMs * 1_000_000;
        while (true) {
            // A round always runs before the first check, even when the condition already holds.
            round.run();
            if (done.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last round
            // still passes. The wait can overrun by one round plus the sleep.
            if (System.nanoTime() > deadline) {
                throw new TimeoutException("condition not met in " + timeoutMs + " ms");
            }
            // A real pause lets the server and background threads make progress between rounds.
            Thread.sleep(5);
        }
    }

    /** A request to the server as a client sends it; the answer's JSON, whatever its status. */
    public static JsonObject call(ApiServer server, String method, String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try {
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
            // Reads the error stream for status 400 and above, so a refusal's JSON body is
            // returned instead of throwing. That stream may be null.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // An empty or missing body becomes an empty object. A body that is not a JSON object
            // throws.
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    /**
     * For tests that don't test the sign-in itself: signs in through the server as the sign-in screen does
     * (POST v1/sessions, then GET v4/users/me.json) and keeps the session where HaemukjaAuth keeps it.
     */
    public static User signIn(ApiServer server, String email, String password) throws IOException {
        JsonObject session = call(server, "POST", "v1/sessions", null,
                Json.obj("user", Json.obj("email", email, "password", password)).toString());
        // A refused sign-in has no user_token, so get returns null and this line throws.
        String token = session.get("user_token").getAsString();
        JsonObject me = call(server, "GET", "v4/users/me.json", token, null);
        User user = ApiServer.GSON.fromJson(me.getAsJsonObject("result_data").get("user"), User.class);
        // Stores the session in the running application's auth, the way the sign-in screen does,
        // so later screens start signed in.
        HaemukjaAuth auth = ((HaemukjaApplication) RuntimeEnvironment.getApplication()).getHaemukjaAuth();
        auth.saveAccount(token, email);
        auth.setUser(user);
        return user;
    }

    /** The same for a user of the server's store, with the password kept there. */
    public static User signIn(ApiServer server, String email) throws IOException {
        return signIn(server, email, server.store().userByEmail(email).get("password").getAsString());
    }

    /**
     * Starts the app from its launcher screen and waits, the clock running (the splash fades in first),
     * for the screen it opens: its intent, not built.
     */
    public static Intent launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LaunchActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand back the intent it took. Up to 10 s of real
        // time, with the clock moving 100 ms per round.
        runUntil(() -> (next[0] = nextStarted()) != null, 10_000, Duration.ofMillis(100));
        return next[0];
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        // Robolectric removes the returned intent from its queue. A second call gives the next
        // one, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and builds it, as the system would. */
    public static <T extends Activity> T follow(Class<T> expected, long timeoutMs) throws Exception {
        Intent[] next = new Intent[1];
        idleMainUntil(() -> (next[0] = nextStarted()) != null, timeoutMs);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0] + ", expected " + expected.getName());
        }
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        walk(root, v -> {
            if (v instanceof TextView) {
                CharSequence text = ((TextView) v).getText();
                // Empty texts are left out. Hints are never read, only the text itself.
                if (text != null && text.length() > 0) {
                    out.add(text.toString());
                }
            }
        });
        return out;
    }

    private static void walk(View v, Consumer<View> visit) {
        // Returns before the children, so an invisible or gone view hides its whole subtree. Order
        // is child-index order.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        visit.accept(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(g.getChildAt(i), visit);
            }
        }
    }
}
