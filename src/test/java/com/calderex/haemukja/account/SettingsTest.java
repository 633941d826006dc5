/*
 * Drives the settings screen under Robolectric against a local API server that each test starts
 * from the seed and stops afterwards, with the first seed user signed in through SignedIn before
 * every test. Each test clicks real views and then checks one or more of three places: the app's
 * shared preferences, the server's stored user records, and the intents, toasts or dialogs the app
 * produced. Flows that leave the screen (the language picker, Google sign-in, the app's restart)
 * are followed by taking the started intent off Robolectric's list and handing results back with
 * receiveResult, because Robolectric neither launches started activities nor delivers results.
 */
package com.calderex.haemukja.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.settings.SettingsActivity;
import com.calderex.haemukja.ui.settings.SettingsLanguageActivity;
import com.calderex.haemukja.ui.signin.SigninActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;
import com.kakao.auth.Session;
import com.kakao.usermgmt.response.model.UserProfile;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, service pages and inquiry, sign-out and withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SettingsTest {
    /**
     * Each test gets its own server; its store is read and edited directly to see what the app
     * sent or to change what it will load.
     */
    private ApiServer server;
    /**
     * Read once after sign-in so later checks can look for this exact token on the server and in
     * user agents, even after the app has dropped it.
     */
    private String token;

    /**
     * The server has to run before SignedIn.mina signs in through its endpoints, and the token
     * exists only once that sign-in has stored it in the app's auth.
     */
    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        SignedIn.mina(server);
        token = SignedIn.app().getHaemukjaAuth().getToken();
    }

    /**
     * Stops this test's server; the next test starts a fresh one from the seed.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every call builds and sets up a new SettingsActivity, so a second call shows only what was
     * persisted, not the switch states of an earlier screen.
     */
    private static SettingsActivity settings() {
        return SignedIn.open(SettingsActivity.class, new Intent(SignedIn.app(), SettingsActivity.class));
    }

    /**
     * Robolectric's WebView shadow records the URL last passed to the view, which is what the page
     * was asked to load.
     */
    private static String loadedUrl(WebActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_page)).getLastLoadedUrl();
    }

    /**
     * The user agent is where the app puts the signed-in user's e-mail and token for its own
     * pages, so the tests read it to see what a page would receive.
     */
    private static String userAgent(WebActivity page) {
        return ((WebView) page.findViewById(R.id.web_page)).getSettings().getUserAgentString();
    }

    /**
     * The generic findViewById takes its type from the return type; an id of some other view type
     * fails with a ClassCastException.
     */
    private static SwitchCompat switchOf(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void switchesAreKeptAndMarketingConsentReachesTheServer() throws Exception {
        // Clicking toggles a switch and fires its listener; the video switch uses setChecked
        // instead, which shows its preference is saved on any checked change, not only on a click.
        SettingsActivity settings = settings();
        assertTrue(switchOf(settings, R.id.comment_notification_enabled).isChecked());
        switchOf(settings, R.id.comment_notification_enabled).performClick();
        // The default of true in the read means a missing key fails the check, so the click must
        // actually have written false.
        assertFalse(SignedIn.prefs().getBoolean("comment_notification_enabled", true));

        switchOf(settings, R.id.video_play_magazine_enabled).setChecked(false);
        assertFalse(SignedIn.prefs().getBoolean("video_play_magazine", true));
        // Turning video autoplay off also shows the Wi-Fi-only toast.
        assertEquals(settings.getString(R.string.auto_play_video_on_wifi_only), ShadowToast.getTextOfLatestToast());

        // marketing consent (shown in Korean): withdrawn, then given again
        SwitchCompat marketing = switchOf(settings, R.id.marketing_notification_enabled);
        assertTrue(marketing.isShown());
        marketing.performClick();
        // Consent goes to the server in the background, so the main looper is idled until the user
        // record loses _marketing_agree_at, failing after 5000 ms.
        AppHarness.idleMainUntil(() -> !SignedIn.user(server, 1).has("_marketing_agree_at"), 5000);
        // The local copy is a JSON string; only its enabled flag is matched, not the whole value.
        assertTrue(SignedIn.prefs().getString("marketing_enabled", "").contains("\"enabled\":false"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("수신 거부"));
        // A second click gives consent again, and the server record gets the timestamp back.
        marketing.performClick();
        AppHarness.idleMainUntil(() -> SignedIn.user(server, 1).has("_marketing_agree_at"), 5000);

        // a new screen shows what was kept
        SettingsActivity again = settings();
        // All three states come from storage: comments and video stay off, marketing is on again
        // after the second click.
        assertFalse(switchOf(again, R.id.comment_notification_enabled).isChecked());
        assertFalse(switchOf(again, R.id.video_play_magazine_enabled).isChecked());
        assertTrue(switchOf(again, R.id.marketing_notification_enabled).isChecked());
    }

    @Test
    public void choosingALanguageRestartsTheAppInIt() throws Exception {
        SettingsActivity settings = settings();
        // SignedIn stored ko before launch, so the language row starts on the Korean name.
        assertEquals("한국어", SignedIn.text(settings, R.id.selected_language_name));
        HomeActivity home = choose(settings, "English");
        // After choosing, the stored code, the label on the still-open old screen and the
        // process's default Locale all read English.
        assertEquals("en", SignedIn.prefs().getString("setting_local_language", null));
        assertEquals("English", SignedIn.text(settings, R.id.selected_language_name));
        assertEquals("en", Locale.getDefault().getLanguage());
        // home, my page and the settings it opens are in English, then in Korean again
        settings = settingsOfMyPage(home, "Magazine", "Edit profile");
        assertTrue(AppHarness.visibleTexts(settings.getWindow().getDecorView()).containsAll(List.of("Settings", "Language", "Sign out")));
        // Choosing Korean from that English screen restarts again and turns every label back.
        settings = settingsOfMyPage(choose(settings, "한국어"), "매거진", "프로필 수정");
        assertTrue(AppHarness.visibleTexts(settings.getWindow().getDecorView()).containsAll(List.of("설정", "언어", "로그아웃")));
    }

    /** Picks the language in the settings' picker; the app restarts and opens home. */
    private static HomeActivity choose(SettingsActivity settings, String name) throws Exception {
        // The picker is started for a result; startedForResult also takes it off the started list,
        // so the next nextStarted sees the restart and not the picker.
        settings.findViewById(R.id.language_change_layout).performClick();
        Intent pick = SignedIn.startedForResult(settings);
        SettingsLanguageActivity language = SignedIn.open(SettingsLanguageActivity.class, pick);
        RadioGroup group = language.findViewById(R.id.langRadioGroup);
        // Exactly two languages are offered; a name matching neither leaves nothing clicked and
        // the isFinishing check fails.
        assertEquals(2, group.getChildCount());
        for (int i = 0; i < group.getChildCount(); i++) {
            if (name.contentEquals(((RadioButton) group.getChildAt(i)).getText())) {
                // The click alone picks the language and finishes the picker with RESULT_OK; there
                // is no separate confirm step.
                group.getChildAt(i).performClick();
            }
        }
        assertTrue(language.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
        // Handing the picker's result back to settings is what starts the restart into
        // LaunchActivity.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, shadowOf(language).getResultIntent());

        LaunchActivity launch = SignedIn.follow(LaunchActivity.class);
        Intent[] next = new Intent[1];
        // The launcher forwards to home only after its own work, so the test keeps asking for the
        // next started intent, with a 10000 ms limit; the one-element array lets the lambda hand
        // out what it found.
        AppHarness.runUntil(() -> (next[0] = AppHarness.nextStarted()) != null, 10000, Duration.ofMillis(200));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // The home intent is built here by hand, since Robolectric does not launch it.
        return Robolectric.buildActivity(HomeActivity.class, next[0]).setup().get();
    }

    /** Home shows its tab, its my page the text; the settings button there opens the settings. */
    private static SettingsActivity settingsOfMyPage(HomeActivity home, String tab, String myPage) throws Exception {
        assertTrue(AppHarness.visibleTexts(home.getWindow().getDecorView()).contains(tab));
        TabLayout tabs = home.findViewById(R.id.bottomContainer).findViewById(R.id.main_tab);
        // TAB_MYPAGE is the tab's index in the bottom TabLayout; selecting it loads the my page,
        // whose text is awaited next.
        tabs.getTabAt(HomeActivity.TAB_MYPAGE).select();
        SignedIn.waitForText(home, myPage);
        home.findViewById(R.id.btn_settings).performClick();
        return SignedIn.follow(SettingsActivity.class);
    }

    @Test
    public void servicePagesOpenInTheWebScreen() throws Exception {
        SettingsActivity settings = settings();
        // Each service row opens the app's WebActivity, which follow builds from the started
        // intent.
        settings.findViewById(R.id.service_terms).performClick();
        WebActivity terms = SignedIn.follow(WebActivity.class);
        assertEquals("https://cookbook.example/terms.mobile", loadedUrl(terms));
        // the app's own pages know the signed-in user
        assertTrue(userAgent(terms).endsWith(" X-Haemukja-User-Email/mina@example.com Authorization/Bearer " + token));
        assertEquals(settings.getString(R.string.settings_terms), terms.getSupportActionBar().getTitle());

        settings.findViewById(R.id.service_announcement).performClick();
        WebActivity notices = SignedIn.follow(WebActivity.class);
        assertEquals("https://cookbook.example/notices.mobile",
                loadedUrl(notices));

        // a web:// link in a text (a profile's blog) opens there too
        SignedIn.user(server, 2).addProperty("blog", "https://joon.example/blog");
        // The blog is written into the server record before the profile loads, so the screen
        // renders it as a link.
        UserDetailActivity joon = SignedIn.open(UserDetailActivity.class,
                new Intent(SignedIn.app(), UserDetailActivity.class).putExtra("id", 2));
        SignedIn.waitForText(joon, "https://joon.example/blog");
        TextView blog = joon.findViewById(R.id.user_blog);
        // The blog text is linkified; its first URLSpan is clicked directly, which needs at least
        // one link in the text.
        URLSpan[] links = ((Spanned) blog.getText()).getSpans(0, blog.length(), URLSpan.class);
        links[0].onClick(blog);
        Intent view = AppHarness.nextStarted();
        // Resolving the intent through the package manager shows the link lands in the app's own
        // WebActivity rather than an outside browser.
        assertEquals(WebActivity.class.getName(),
                SignedIn.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
        WebActivity page = SignedIn.open(WebActivity.class, view);
        assertEquals("https://joon.example/blog", loadedUrl(page));
        // another site gets neither the e-mail nor the token
        assertFalse(userAgent(page).contains("mina@example.com"));
        // Neither the e-mail nor the Authorization part goes to an outside host.
        assertFalse(userAgent(page).contains("Authorization/"));
        // An outside page is titled with the app-name string instead of a service-page title.
        assertEquals(page.getString(R.string.settings_haemukja), page.getSupportActionBar().getTitle());
    }

    @Test
    public void inquiryIsAnEmailWithTheDeviceAndUser() throws Exception {
        SettingsActivity settings = settings();
        // The inquiry row starts a chooser wrapping a SENDTO mail intent with an empty mailto
        // address, the support address in EXTRA_EMAIL and the user's details in subject and body.
        settings.findViewById(R.id.service_inquiry).performClick();
        Intent chooser = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("[mina_cooks]"));
        // The seed user's id 1 appears in the body on a line of its own.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("User Code : 1\n"));
    }

    @Test
    public void signOutEndsTheSessionsAndReturnsToSignIn() throws Exception {
        // noti_count starts at 3, so reading 0 afterwards shows sign-out reset it.
        SignedIn.prefs().edit().putInt("noti_count", 3).commit();
        // A Kakao session is opened through its login round trip so sign-out has a Kakao profile
        // to clear: the profile is queued, open starts the login screen for a result, and
        // handleActivityResult completes it.
        Session.setNextLoginProfile(new UserProfile(77L, "mina", "mina@example.com", null));
        SettingsActivity settings = settings();
        Session.getCurrentSession().open(settings);
        SignedIn.startedForResult(settings);
        Session.getCurrentSession().handleActivityResult(0xCA00, Activity.RESULT_OK, null);
        assertNotNull(Session.getCurrentSession().getUserProfile());

        // Sign-out returns to the sign-in screen, drops the token on the server and in the app,
        // and resets local state.
        settings.findViewById(R.id.signout).performClick();
        SignedIn.follow(SigninActivity.class);
        assertNull(server.store().userForToken(token));
        assertFalse(SignedIn.app().getHaemukjaAuth().isSignedIn());
        // SignedIn stored survey_enabled as false, so true here shows sign-out set it back.
        assertTrue(SignedIn.prefs().getBoolean("survey_enabled", false));
        assertEquals(0, SignedIn.prefs().getInt("noti_count", -1));
        assertNull(Session.getCurrentSession().getUserProfile());
        assertEquals(settings.getString(R.string.signout_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googleUserWithdrawsAfterGoogleRoundTrip() throws Exception {
        // Marking the account as a Google one makes withdrawal ask Google to sign in before
        // anything is deleted.
        SignedIn.app().getHaemukjaAuth().setExternalProviderName("google");
        SettingsActivity settings = settings();

        // Google sign-in fails: the account stays
        withdraw(settings);
        // A cancelled Google result leaves the account signed in locally and not withdrawn on the
        // server.
        Intent google = SignedIn.startedForResult(settings);
        shadowOf(settings).receiveResult(google, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SignedIn.app().getHaemukjaAuth().isSignedIn());
        assertFalse(Json.bool(SignedIn.user(server, 1), "_withdrawn", false));

        // (a second try on the same screen would build a second auto-managed Google client, which
        // play-services refuses; the user comes back to the settings)
        settings = settings();
        withdraw(settings);
        google = SignedIn.startedForResult(settings);
        // The Google sign-in result is queued before the activity result arrives, so the app reads
        // a success for the same e-mail.
        GoogleSignInApi.setNextSignInResult(new GoogleSignInResult(
                new GoogleSignInAccount("g-1", "Mina", "mina@example.com", null), Status.RESULT_SUCCESS));
        // With that success the app withdraws the account on the server, clears local auth and
        // goes back to sign-in.
        shadowOf(settings).receiveResult(google, Activity.RESULT_OK, new Intent());
        SignedIn.follow(SigninActivity.class);
        assertTrue(Json.bool(SignedIn.user(server, 1), "_withdrawn", false));
        assertFalse(SignedIn.app().getHaemukjaAuth().isSignedIn());
        assertEquals(settings.getString(R.string.account_withdrawed), ShadowToast.getTextOfLatestToast());
        // the withdrawn account no longer signs in
        String signin = Json.obj("user", Json.obj("email", "mina@example.com", "password", "mina-pass-1")).toString();
        // Signs in straight through the API with the seed password; the missing user_token shows
        // the server refuses the withdrawn account.
        assertFalse(AppHarness.call(server, "POST", "v1/sessions", null, signin).has("user_token"));
    }

    /**
     * Clicks withdraw and confirms the dialog, which has to be the latest one shown; idling runs
     * the work the confirm click posted before the caller checks for a started intent.
     */
    private static void withdraw(SettingsActivity settings) {
        settings.findViewById(R.id.account_destory).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
