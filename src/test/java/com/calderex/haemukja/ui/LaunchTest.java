/*
 * Tests start LaunchActivity under Robolectric and follow where it sends the app: the intro on a
 * first run, sign-in when signed out, the survey when signed in, a deep link's screen, a
 * forced-update dialog, or a retry offer when the server cannot be reached. Each test starts its
 * own ApiServer from the seed, sometimes edited first; the network test starts it partway through.
 * The next started intent is read through StartPath, which polls AppHarness.nextStarted while the
 * looper's clock runs. The last test builds IntroActivity directly, runs the push-registration
 * service it starts and ends the intro video by hand.
 */
package com.calderex.haemukja.ui;

import static com.calderex.haemukja.ui.StartPath.runUntil;
import static com.calderex.haemukja.ui.StartPath.startedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.MagazineFilter;
import com.calderex.haemukja.data.api.StoryListOrdering;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmRegistrationService;
import com.calderex.haemukja.ui.intro.IntroActivity;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The launch (version check, saved lists, deep links), the intro (push registration) and LaunchView.Presenter's routing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LaunchTest {
    /**
     * Stays null until a test starts a server, which is why tearDown checks it before stopping.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * setup runs create, start and resume, so the launch's requests begin before this returns.
     */
    private LaunchActivity launch(Intent intent) {
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /**
     * Uses the package's launch intent, as the system launcher would.
     */
    private LaunchActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    @Config(qualifiers = "en")
    public void firstRunSavesTheListsAndOpensTheIntro() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        LaunchActivity activity = launch();
        // With no intro_played preference, a first run routes to the intro.
        assertEquals("intro.IntroActivity", startedName(10_000));
        // an English device: the app keeps English and shows it
        assertEquals("en", StartPath.prefs().getString("setting_local_language", null));
        assertEquals(List.of("Haemukja"), AppHarness.visibleTexts(activity.getWindow().getDecorView()));

        Application app = RuntimeEnvironment.getApplication();
        List<String> filters = new ArrayList<>();
        // Collects each saved filter's key so the list can be compared as a whole.
        for (MagazineFilter f : MagazineFilter.loadInfoFromPreference(app)) {
            filters.add(f.key);
        }
        assertEquals(List.of("home", "video"), filters);
        assertEquals("latest", StoryListOrdering.loadInfoFromPreference(app).get(0).key);
        assertEquals("Haemukja Store", Commerce.loadInfoFromPreference(app).get(0).name);
    }

    @Test
    public void forcedUpdateShowsOnlyTheStoreDialog() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonObject init = seed.getAsJsonObject("init");
        // Sets both the latest and the minimum version to the same value, which makes the update
        // the forced kind this test checks.
        init.addProperty("latest_version", "3.1.0.0");
        init.addProperty("min_version", "3.1.0.0");
        server = AppHarness.startServer(seed);
        LaunchActivity activity = launch();

        // The dialog appears only after the init answer arrives, so it is polled for.
        runUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(init.get("update_msg").getAsString(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A forced update cannot be dismissed by cancelling the dialog.
        assertFalse(shadowOf((Dialog) dialog).isCancelable());
        // neither the intro nor anything else opens, and the lists are not saved
        assertNull(AppHarness.nextStarted());
        // A null list means the launch stopped before saving what init returned.
        assertNull(MagazineFilter.loadInfoFromPreference(activity));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the Play URL from init and finishes the launch screen.
        Intent store = StartPath.started(1_000);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(init.get("google_play_url").getAsString()), store.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedOutOpensSignin() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        // Marking the intro as played skips it, so the route depends only on being signed out.
        StartPath.introPlayed();
        launch();
        assertEquals("signin.SigninActivity", startedName(10_000));
    }

    @Test
    public void signedInOpensThePendingSurvey() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        StartPath.introPlayed();
        StartPath.signIn(server, "mina@example.com", "mina-pass-1");
        launch();
        Intent survey = StartPath.started(10_000);
        assertEquals("com.calderex.haemukja.ui.survey.SurveyActivity", survey.getComponent().getClassName());
        // The survey is opened with bFirst false; the default of true would make a missing extra
        // fail.
        assertFalse(survey.getBooleanExtra("bFirst", true));
    }

    @Test
    public void networkErrorOffersRetry() throws Exception {
        int port;
        // Binds a free loopback port and closes it at once, so nothing listens there and the
        // launch's first request is refused.
        try (ServerSocket closed = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty(AppHarness.API_URL, "http://127.0.0.1:" + port + "/api/");
        LaunchActivity activity = launch();
        String networkError = activity.getString(R.string.network_error);
        runUntil(() -> AppHarness.visibleTexts(activity.getWindow().getDecorView()).contains(networkError), 10_000);
        assertNull(AppHarness.nextStarted());

        // the server comes up; retry asks again and the start goes on
        server = ApiServer.start(AppHarness.seed().toString(), port);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals("intro.IntroActivity", startedName(10_000));
    }

    @Test
    public void deepLinkOpensItsScreen() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        StartPath.introPlayed();
        StartPath.signIn(server, "mina@example.com", "mina-pass-1");
        // The link's path carries the recipe id; setClass sends it to LaunchActivity explicitly.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("haemukja://recipe/1"));
        link.setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        LaunchActivity activity = launch(link);

        Intent recipe = StartPath.started(10_000);
        assertEquals("com.calderex.haemukja.ui.recipe.RecipeDetailActivity", recipe.getComponent().getClassName());
        assertEquals(1, recipe.getIntExtra("id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void introEndsInSigninAndRegistersTheDevice() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, IntroActivity.intent(RuntimeEnvironment.getApplication()))
                .setup().get();

        // onResume starts the push registration; the system creates the service and starts it
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HaemukjaGcmRegistrationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(HaemukjaGcmRegistrationService.class, service).create().startCommand(0, 1);
        String senderId = intro.getString(R.string.google_play_service_project_id);
        // The device counts as registered once the server stores exactly one entry in gcm_devices.
        runUntil(() -> server.store().list("gcm_devices").size() == 1, 10_000);
        String registrationId = server.store().list("gcm_devices").get(0).getAsJsonObject().get("registration_id").getAsString();
        assertTrue(registrationId, registrationId.endsWith(":" + senderId));

        // the video plays to its end
        shadowOf((android.widget.VideoView) StartPath.view(intro, "videoview_intro")).getOnCompletionListener().onCompletion(null);
        assertEquals("signin.SigninActivity", startedName(1_000));
        assertTrue(StartPath.prefs().getBoolean("intro_played", false));
        assertTrue(intro.isFinishing());
    }
}
