package com.calderex.haemukja.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.LaunchActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the tests of screens behind sign-in: signs a seed user in through the server (POST v1/sessions,
 * then GET v4/users/me.json) and keeps the session where SigninView.Presenter keeps it (HaemukjaAuth);
 * and small ways to reach what a user sees on those screens.
 */
public final class SignedIn {
    private SignedIn() {
    }

    /** Signs the seed's user with this id in; returns the user as the app stores it. */
    public static User as(ApiServer server, int userId) throws IOException {
        JsonObject seedUser = server.store().user(userId);
        String email = seedUser.get("email").getAsString();
        JsonObject body = new JsonObject();
        JsonObject form = new JsonObject();
        form.addProperty("email", email);
        form.addProperty("password", seedUser.get("password").getAsString());
        body.add("user", form);
        String token = call(server, "POST", "v1/sessions", body.toString(), null).get("user_token").getAsString();
        HaemukjaApplication app = (HaemukjaApplication) RuntimeEnvironment.getApplication();
        // the language LaunchActivity keeps on a first run: the device's when Korean, else English
        String language = "ko".equals(Locale.getDefault().getLanguage()) ? "ko" : "en";
        app.getSharedPreferences("haemukja", 0).edit().putString("setting_local_language", language).apply();
        HaemukjaAuth auth = app.getHaemukjaAuth();
        auth.setAuth(token);
        auth.setEmail(email);
        JsonObject me = call(server, "GET", "v4/users/me.json", null, token);
        User user = ApiServer.GSON.fromJson(me.getAsJsonObject("result_data").get("user"), User.class);
        auth.setUser(user);
        return user;
    }

    /**
     * A signed-in user who has seen the intro and the survey opens the app: LaunchActivity loads the
     * init lists, keeps them, and opens home (returned, not yet built).
     */
    public static Intent launch(ApiServer server, int userId) throws Exception {
        as(server, userId);
        RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", 0).edit()
                .putBoolean("intro_played", true).putBoolean("survey_enabled", false).apply();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while ((next = AppHarness.nextStarted()) == null && System.currentTimeMillis() < deadline) {
            // the splash fades in for a second before the version check
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        if (next == null) {
            throw new AssertionError("the launch opened nothing");
        }
        return next;
    }

    /** The same, with home built. */
    public static HomeActivity launchHome(ApiServer server, int userId) throws Exception {
        return open(HomeActivity.class, launch(server, userId));
    }

    /** Builds the activity the intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", expected " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static JsonObject call(ApiServer server, String method, String path, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Accept", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    /** The fragment of this class among the activity's fragments and theirs, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds, for at most timeoutMs of real time, letting its
     * clock move on as it would meanwhile (layout passes, image callbacks).
     */
    public static void await(BooleanSupplier done, long timeoutMs) throws Exception {
        long deadline = System.nanoTime() + timeoutMs * 1_000_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new TimeoutException("condition not met in " + timeoutMs + " ms");
            }
            Thread.sleep(5);
        }
    }

    /** Waits until the list holds at least n rows. */
    public static void awaitRows(RecyclerView list, int n) throws Exception {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, 10_000);
    }

    /** Scrolls the list to the row and gives its view, as laid out. */
    public static View row(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        }, 5_000);
        return holder[0].itemView;
    }

    /** The texts of the visible TextViews under the view. */
    public static List<String> texts(View root) {
        return root == null ? new ArrayList<>() : AppHarness.visibleTexts(root);
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the next activity the app starts and gives its intent (not built). */
    public static Intent started() throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = AppHarness.nextStarted()) != null, 5_000);
        return next[0];
    }
}
