package com.calderex.haemukja.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.data.api.User;

import haemukjaserver.ApiServer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the tests of screens behind sign-in: signs a seed user in through the server (POST v1/sessions,
 * then GET v4/users/me.json) and keeps the session where SigninView.Presenter keeps it (HaemukjaAuth);
 * and small ways to reach what a user sees on those screens.
 */
public final class SignedIn {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private SignedIn() {
    }

    /** Signs the seed's user with this id in (AppHarness.signIn); returns the user as the app stores it. */
    public static User as(ApiServer server, int userId) throws IOException {
        // the language LaunchActivity keeps on a first run: the device's when Korean, else English
        String language = "ko".equals(Locale.getDefault().getLanguage()) ? "ko" : "en";
        // Written before signing in. apply() updates the in-memory preferences at once, so later
        // reads in this process already see the language.
        RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", 0).edit()
                .putString("setting_local_language", language).apply();
        // The user is found by their seed id and signed in by email. A seed user without an
        // "email" field fails here with a NullPointerException.
        return AppHarness.signIn(server, server.store().user(userId).get("email").getAsString());
    }

    /**
     * A signed-in user who has seen the intro and the survey opens the app: LaunchActivity loads the
     * init lists, keeps them, and opens home (returned, not yet built).
     */
    public static Intent launch(ApiServer server, int userId) throws Exception {
        // The session comes first. The two flags then skip the intro and the survey, so the launch
        // ends on home.
        as(server, userId);
        RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", 0).edit()
                .putBoolean("intro_played", true).putBoolean("survey_enabled", false).apply();
        return AppHarness.launch();
    }

    /** The same, with home built. */
    public static HomeActivity launchHome(ApiServer server, int userId) throws Exception {
        return open(HomeActivity.class, launch(server, userId));
    }

    /** Builds the activity the intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // The check fails fast and names what was actually started. An intent without a component
        // (an implicit one) throws a NullPointerException here.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent + ", expected " + type.getName());
        }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The fragment of this class among the activity's fragments and theirs, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    /**
     * Depth first: each fragment is checked before its own children, and the first match in that
     * order wins.
     */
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
        AppHarness.runUntil(done, timeoutMs, Duration.ofMillis(10));
    }

    /** Waits until the list holds at least n rows. */
    public static void awaitRows(RecyclerView list, int n) throws Exception {
        // The adapter can be null until the data arrives. ">= n" lets later rows arrive without
        // failing the wait.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n, 10_000);
    }

    /** Scrolls the list to the row and gives its view, as laid out. */
    public static View row(RecyclerView list, int position) throws Exception {
        // scrollToPosition only asks for a layout. Each poll below measures and lays out the list
        // at its current size, so the row gets bound.
        list.scrollToPosition(position);
        // A one-slot array, because the lambda can only capture effectively final locals.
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
        // A null root gives an empty list, so callers' contains checks fail instead of throwing.
        return root == null ? new ArrayList<>() : AppHarness.visibleTexts(root);
    }

    /** The first visible TextView under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        // A hidden view hides everything under it, so its subtree is not searched. Unlike texts, a
        // null root throws here.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters, so styled (spanned) text matches plain text.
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
        // Each call takes the next started intent, so earlier starts must already have been
        // consumed.
        await(() -> (next[0] = AppHarness.nextStarted()) != null, 5_000);
        return next[0];
    }
}
