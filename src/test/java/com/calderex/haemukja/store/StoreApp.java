package com.calderex.haemukja.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeFragment;
import com.calderex.haemukja.ui.haemukjaStore.WebHaemukjaStoreActivity;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.StoreFragment;
import com.calderex.haemukja.ui.user.MyDeliveryFragment;
import com.calderex.haemukja.ui.user.UserDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import haemukjaserver.ApiServer;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** What the store tests share: a session signed in through the server, starting screens, waiting, finding views. */
final class StoreApp {
    /**
     * Holds static helpers only.
     */
    private StoreApp() {
    }

    /**
     * Signs in as SigninView does for a remembered account: the server's session for the e-mail and password,
     * then the user it answers for that token, kept where the app keeps them. The intro counts as played and the
     * survey as done, so the launcher goes on to home.
     */
    static void signIn(ApiServer server, String email, String password) throws Exception {
        AppHarness.signIn(server, email, password);
        // apply updates the in-memory preferences at once, so the launcher started next already
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", Context.MODE_PRIVATE).edit()
                .putBoolean("intro_played", true).putBoolean("survey_enabled", false).apply();
    }

    /** Signs in as the seed's first user. */
    static void signIn(ApiServer server) throws Exception {
        // Takes the e-mail and password from the seed's first user record.
        JsonObject first = server.store().list("users").get(0).getAsJsonObject();
        signIn(server, first.get("email").getAsString(), first.get("password").getAsString());
    }

    /** Runs the main looper, its clock moving on, until the condition holds (background work, animations, delays). */
    static void until(BooleanSupplier done) throws Exception {
        AppHarness.runUntil(done, 15_000, Duration.ofMillis(100));
    }

    /** Lets the screen's requests and timers run for a moment of real time. */
    static void settle() throws Exception {
        // Measured in real time, not looper time, so background threads have time to answer. There
        // are up to about 30 passes, each moving the looper clock 100 ms: about 3 seconds of
        // timers for 300 ms of real time.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The launcher, followed to the screen the app opens after it (home, when signed in). */
    static <T extends Activity> T launch(Class<T> expected) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest, so the test starts wherever the app starts.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs the launcher through resume. The screen it starts next is picked up by
        // follow.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        return follow(expected);
    }

    /** Home, launched as the app starts, with its store tab chosen from the bottom tabs. */
    static HomeActivity openStoreTab() throws Exception {
        HomeActivity home = launch(HomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.bottomContainer).findViewById(R.id.main_tab);
        tabs.getTabAt(HomeActivity.TAB_STORE).select();
        // The fragments are added asynchronously, so both the fragment and its view are waited
        // for.
        until(() -> storeHome(home) != null && storeHome(home).getView() != null);
        return home;
    }

    /** The store home that the store tab holds, or null. */
    static HaemukjaStoreHomeFragment storeHome(HomeActivity home) {
        // The store home is a child of StoreFragment, not a fragment of the activity's own
        // manager.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof StoreFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof HaemukjaStoreHomeFragment) {
                        return (HaemukjaStoreHomeFragment) c;
                    }
                }
            }
        }
        return null;
    }

    /** Waits until the app starts an activity, checks it is the one expected, and builds it as the system would. */
    static <T extends Activity> T follow(Class<T> expected) throws Exception {
        Intent next = started();
        // A null component means an implicit intent, such as a link, and counts as the wrong
        // start.
        if (next.getComponent() == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next + ", expected " + expected.getName());
        }
        // Built from the app's own intent, so its extras reach the screen.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result, as the system does. */
    static void returnTo(Activity caller, Activity finished) {
        // Only a finished screen has a final result, so a screen that stayed open fails here.
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " has not finished");
        }
        ShadowActivity result = shadowOf(finished);
        // receiveResult matches the finished screen's intent against those the caller started for
        // a result to find the request code.
        shadowOf(caller).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
    }

    /** The cart, opened from the store home's cart button. */
    static HaemukjaStoreCartActivity openCart() throws Exception {
        HomeActivity home = openStoreTab();
        storeHome(home).getView().findViewById(R.id.imageView_cart).performClick();
        HaemukjaStoreCartActivity cart = follow(HaemukjaStoreCartActivity.class);
        // the list is visible from the start; setCart gives it its adapter once the cart is in
        until(() -> ((RecyclerView) cart.findViewById(R.id.recyclerView)).getAdapter() != null
                || cart.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        return cart;
    }

    /** The order form, reached from the cart with every line of it, once its addresses are in. */
    static HaemukjaStoreOrderActivity openOrder(HaemukjaStoreCartActivity cart) throws Exception {
        // The cart's order button passes every cart line to the form.
        cart.findViewById(R.id.btn_order).performClick();
        HaemukjaStoreOrderActivity order = follow(HaemukjaStoreOrderActivity.class);
        // the loading view is hidden from the start: the form is ready once showWidget has shown the address (or the
        // prompt to add one) and the coupon count is in (until then the coupon button opens nothing)
        until(() -> (order.findViewById(R.id.add_user_deliverie_layout_not_empty).getVisibility() == View.VISIBLE
                || order.findViewById(R.id.add_user_deliverie_layout_empty).getVisibility() == View.VISIBLE)
                && ((TextView) order.findViewById(R.id.text_coupon_count)).length() > 0);
        return order;
    }

    /**
     * What a browser does with the payment page the payment screen loads: the page finishes loading, the app hands
     * it the payment request (answered here as the request JSON), nothing more.
     */
    static JsonObject paymentRequest(WebHaemukjaStoreActivity web) throws Exception {
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(view);
        // Any other URL means the screen did not load the bundled payment page.
        if (!"file:///android_asset/IAMPortPay.html".equals(page.getLastLoadedUrl())) {
            throw new AssertionError("loaded " + page.getLastLoadedUrl());
        }
        // The app answers onPageFinished by loading a call to requestIAMPortPay. That call becomes
        // the last loaded URL.
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        String call = page.getLastLoadedUrl();
        // 18 is the length of "requestIAMPortPay(", so reading starts at the first argument.
        JsonReader args = new JsonReader(new StringReader(call.substring(call.indexOf("requestIAMPortPay(") + 18)));
        // The argument is a quoted string holding the request JSON. Lenient mode takes it as a
        // lone value, in either quote style, and reading stops after it, before the closing
        // parenthesis.
        args.setLenient(true);
        return JsonParser.parseString(args.nextString()).getAsJsonObject();
    }

    /** The page's answer, as IAMPortPay.html gives it: back to m_redirect_url, the payment not made. */
    static void paymentPageAnswers(WebHaemukjaStoreActivity web, JsonObject request) {
        WebView view = web.findViewById(R.id.webView);
        // An empty imp_uid with imp_success=false reports no payment, which leaves the outcome to
        // the server's check.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request.get("m_redirect_url").getAsString()
                + "?imp_uid=&merchant_uid=" + request.get("merchant_uid").getAsString()
                + "&imp_success=false&error_msg=No%20payment%20was%20made");
    }

    /** My shopping dashboard: the store home's my-page button opens my page at its shopping tab. */
    static View openDashboard() throws Exception {
        HomeActivity home = openStoreTab();
        storeHome(home).getView().findViewById(R.id.imageView_mypage).performClick();
        UserDetailActivity me = follow(UserDetailActivity.class);
        // A one-element array lets the lambda hand back the fragment it found.
        MyDeliveryFragment[] dashboard = new MyDeliveryFragment[1];
        until(() -> (dashboard[0] = dashboard(me)) != null && dashboard[0].getView() != null
                && shows(dashboard[0].getView(), "포인트 "));
        return dashboard[0].getView();
    }

    private static MyDeliveryFragment dashboard(UserDetailActivity me) {
        Fragment page = me.getSupportFragmentManager().findFragmentByTag("UserDetailFragment");
        ViewPager pager = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.user_pager);
        // The dashboard counts only while the pager shows page 2, the shopping tab.
        if (pager == null || pager.getCurrentItem() != 2) {
            return null;
        }
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof MyDeliveryFragment) {
                return (MyDeliveryFragment) f;
            }
        }
        return null;
    }

    /** Taps a dialog's view with id (the layouts' own yes buttons). */
    static void tapInDialog(int id) {
        // The dialog is laid out first so its lists have bound their rows.
        laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView()).findViewById(id).performClick();
    }

    /** The next intent the app starts. */
    static Intent started() throws Exception {
        // A one-element array lets the lambda hand back the intent it took.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = AppHarness.nextStarted()) != null);
        return next[0];
    }

    /** The visible text views under root whose text holds text. */
    private static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        // A hidden view's whole subtree is skipped, so text under a hidden parent never counts.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText());
            // Matches on containment, so a longer text matches too. Callers take the first match
            // in tree order.
            if (t.contains(text)) {
                out.add((TextView) v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /** Whether root, laid out whole, shows a text view holding text. */
    static boolean shows(View root, String text) {
        return !texts(laidOut(root), text).isEmpty();
    }

    /** Lays the view out tall enough that a list binds all its rows (a dialog's, a recycler's items). */
    static View laidOut(View root) {
        // Measures at exactly 1080 by 4000, tall enough for a RecyclerView to bind rows past the
        // first screen. Measuring alone places no children, so layout follows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** Taps the first visible view showing text (holding it), where a user would: its nearest clickable ancestor. */
    static void tapText(View root, String text) {
        View v = textView(root, text);
        // Climbs to the nearest ancestor with a click listener. If none has one, the top view is
        // clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static TextView textView(View root, String text) {
        List<TextView> found = texts(laidOut(root), text);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" among " + AppHarness.visibleTexts(root));
        }
        return found.get(0);
    }

    /** The view with id in the row that shows text: the nearest ancestor of the text that holds such a view. */
    static <T extends View> T inRow(View root, String text, int id) {
        View v = textView(root, text);
        // Climbs from the text, so the first ancestor holding the id is its own row, not a later
        // row's.
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            if (v.findViewById(id) != null) {
                return v.findViewById(id);
            }
        }
        throw new AssertionError("no view " + id + " beside \"" + text + "\"");
    }
}
