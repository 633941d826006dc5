package com.calderex.haemukja;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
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
            System.setProperty(API_URL, server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, for at most timeoutMs of real time (background work). */
    public static void idleMainUntil(BooleanSupplier done, long timeoutMs) throws Exception {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new TimeoutException("condition not met in " + timeoutMs + " ms");
            }
            Thread.sleep(5);
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts an activity and builds it, as the system would. */
    public static <T extends Activity> T follow(Class<T> expected, long timeoutMs) throws Exception {
        Intent[] next = new Intent[1];
        idleMainUntil(() -> (next[0] = nextStarted()) != null, timeoutMs);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0] + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The texts of the visible TextViews under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        walk(root, v -> {
            if (v instanceof TextView) {
                CharSequence text = ((TextView) v).getText();
                if (text != null && text.length() > 0) {
                    out.add(text.toString());
                }
            }
        });
        return out;
    }

    private static void walk(View v, Consumer<View> visit) {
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
