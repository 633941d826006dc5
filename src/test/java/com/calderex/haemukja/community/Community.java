package com.calderex.haemukja.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import haemukjaserver.ApiServer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Shared by the search, story and comment tests: signing in, finding and tapping views, waiting. */
final class Community {
    static final long WAIT_MS = 10_000;

    private Community() {
    }

    /** Signs in as the seed user with this e-mail (AppHarness.signIn) and starts the app, dropping the screen it opens. */
    static void signIn(ApiServer server, String email) throws Exception {
        AppHarness.signIn(server, email);
        // the app's start keeps the init lists (my page's shopping tab reads the shop's)
        AppHarness.launch();
    }

    static List<String> texts(Activity activity) {
        return AppHarness.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Runs frames of the main looper (16 ms of its clock each, so views lay out) until the condition holds. */
    static void waitFor(BooleanSupplier done) throws Exception {
        AppHarness.runUntil(done, WAIT_MS, Duration.ofMillis(16));
    }

    /** Waits until some visible text of the activity equals the text. */
    static void waitText(Activity activity, String text) throws Exception {
        try {
            waitFor(() -> texts(activity).contains(text));
        } catch (TimeoutException e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity), e);
        }
    }

    /**
     * Builds the activity the app started next and draws its first frame while the server holds its
     * answers back, as on a device, where the first frame comes before any answer.
     */
    static <T extends Activity> T follow(ApiServer server, Class<T> expected) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = AppHarness.nextStarted()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0] + ", expected " + expected.getName());
        }
        return open(server, expected, next[0]);
    }

    static <T extends Activity> T open(ApiServer server, Class<T> cls, Intent intent) {
        return build(server, cls, intent).get();
    }

    /** As open, keeping the controller, for what the system does to a screen later (a new intent, a rebuild). */
    static <T extends Activity> ActivityController<T> build(ApiServer server, Class<T> cls, Intent intent) {
        synchronized (server.store()) {
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return controller;
        }
    }

    /** Home, signed in, on its story tab (the feed loads when the tab shows). */
    static HomeActivity storyFeed(ApiServer server) {
        HomeActivity home = open(server, HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TabLayout tabs = home.findViewById(R.id.bottomContainer).findViewById(R.id.main_tab);
        tabs.getTabAt(HomeActivity.TAB_STORY).select();
        return home;
    }

    /** The first visible text view under root whose text passes the test. */
    static TextView textView(View root, Predicate<String> test) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && test.test(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = textView(g.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible text view whose text contains the part. */
    static TextView containing(View root, String part) {
        return textView(root, t -> t.contains(part));
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    static View row(Activity screen, String text) {
        View row = containing(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Taps the view, or the nearest view around it that takes taps (a list row around its text). */
    static void tap(View view) {
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps the first visible view whose text equals the text (or the row around it). */
    static void tap(Activity activity, String text) {
        TextView view = textView(activity.getWindow().getDecorView(), text::equals);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(activity));
        }
        tap(view);
    }

    /** A plain activity to start a screen from, as the screen that opens it would. */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Taps the link span (a hashtag or a mention) over the word in the text view's text. */
    static void tapSpan(TextView view, String word) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(word);
        ClickableSpan[] spans = text.getSpans(at, at + word.length(), ClickableSpan.class);
        if (at < 0 || spans.length == 0) {
            throw new AssertionError("no link over \"" + word + "\" in " + text);
        }
        spans[0].onClick(view);
    }

    /** The dialog shown last. */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks the item of the pop-up menu shown last (a story's or a comment's menu). */
    static void menuItem(int itemId) throws Exception {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
