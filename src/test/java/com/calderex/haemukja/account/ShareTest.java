/*
 * Checks the share sheet of the signed-in user's story, recommending the app from the settings,
 * and the store-review prompt that a server flag turns on. Each test starts a seeded server and
 * signs in the first seed user; the class runs under the ko qualifier except the review test,
 * which runs under en. Checks are made on the clipboard, the chooser intents the app started,
 * toasts, shared preferences and Robolectric's list of shown dialogs.
 */
package com.calderex.haemukja.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.settings.SettingsActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import haemukjaserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import screwdriver.util.RatingDialog;

/** Sharing, and the app-review prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "ko")
public class ShareTest {
    /**
     * Each test gets its own server; the review test edits its user record to steer the prompt.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server must run before the sign-in, which goes through its endpoints.
        server = AppHarness.startServer(AppHarness.seed());
        SignedIn.mina(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text; it returns null
     * when there is none, and callers use the result without a null check.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the share sheet of my newest story and taps the entry with that title. */
    private static void share(UserDetailActivity mine, String entry) {
        // The share button opens a bottom sheet, which is taken as the latest dialog Robolectric
        // saw.
        mine.findViewById(R.id.share_button).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Idling lets the sheet lay out its entries, so their positions are set before they are
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        View item = find(sheet.getWindow().getDecorView(), entry);
        // the entry's label under its icon, not beside it
        assertTrue(item.getTop() >= ((View) item.getParent()).findViewById(R.id.icon).getBottom());
        // The label itself has no click listener; climbing its parents reaches the entry that
        // handles the tap.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking any entry closes the sheet; for the Kakao and Facebook entries that is all the
        // test checks.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void storyIsSharedByKakaoFacebookLinkAndSystemShare() throws Exception {
        // User 1 is the signed-in user; tab 1 lists their stories, and the share button exists
        // only once a story row has loaded.
        UserDetailActivity mine = SignedIn.open(UserDetailActivity.class,
                new Intent(SignedIn.app(), UserDetailActivity.class).putExtra("id", 1));
        SignedIn.waitForText(mine, "Mina Park");
        ((TabLayout) mine.findViewById(R.id.user_tabs)).getTabAt(1).select();
        AppHarness.idleMainUntil(() -> mine.findViewById(R.id.share_button) != null, 5000);

        share(mine, mine.getString(R.string.share_kakao));
        share(mine, mine.getString(R.string.share_facebook));

        share(mine, mine.getString(R.string.share_url_copy));
        ClipboardManager clipboard = (ClipboardManager) SignedIn.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link uses the app's own scheme and the newest story's id, which is 3 in the
        // seed.
        assertEquals("haemukja://story/3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(mine.getString(R.string.share_url_copy_popup), ShadowToast.getTextOfLatestToast());

        share(mine, mine.getString(R.string.share_others));
        Intent chooser = AppHarness.nextStarted();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The system share text is the profile name and then the link, each followed by a newline.
        assertEquals("Mina Park\nhaemukja://story/3\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void appIsRecommendedFromTheSettings() throws Exception {
        SettingsActivity settings = SignedIn.open(SettingsActivity.class, new Intent(SignedIn.app(), SettingsActivity.class));
        // Recommending the app starts a chooser whose SEND text carries the app's Play Store page.
        settings.findViewById(R.id.service_share_haemukja).performClick();
        Intent chooser = AppHarness.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.calderex.haemukja"));
    }

    /**
     * getShownDialogs can still hold dialogs that were dismissed, so only a RatingDialog that is
     * showing counts.
     */
    private static RatingDialog shownRating() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RatingDialog && dialog.isShowing()) {
                return (RatingDialog) dialog;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "en")
    public void reviewIsAskedWhenTheServerSaysSoAndNotAgainOnceRated() throws Exception {
        // the language that the launch stores on an English device
        SignedIn.prefs().edit().putString("setting_local_language", "en").commit();
        // With the server's flag off, a launch must show no prompt within 1500 ms.
        SignedIn.user(server, 1).addProperty("_app_review_popup", false);
        SignedIn.launchHome();
        assertNoRatingWithin(1500);

        SignedIn.user(server, 1).addProperty("_app_review_popup", true);
        // With the flag on, the next launch shows the prompt once the server's answer has come in.
        SignedIn.launchHome();
        AppHarness.idleMainUntil(() -> shownRating() != null, 5000);
        RatingDialog rating = shownRating();
        // an English device reads the prompt in English
        assertEquals("Do you like the app?\nPlease rate it in the store.",
                ((TextView) rating.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Rate", rating.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = AppHarness.nextStarted();
        assertEquals("market://details?id=com.calderex.haemukja", store.getDataString());
        // Rating stores RATED under app_review, and that stored value is what keeps later launches
        // from asking again, even with the server's flag still on.
        assertEquals(RatingDialog.RATED, SignedIn.prefs().getString("app_review", null));
        rating.dismiss();

        // kept: the next start does not ask again
        ShadowDialog.reset();
        SignedIn.launchHome();
        assertNoRatingWithin(1500);
    }

    /** The server's answer comes in the background; no prompt may appear while it is awaited. */
    private static void assertNoRatingWithin(long ms) throws Exception {
        // Here the timeout is the passing case; a prompt seen within the limit fails the test.
        try {
            AppHarness.idleMainUntil(() -> shownRating() != null, ms);
        } catch (java.util.concurrent.TimeoutException expected) {
            return;
        }
        throw new AssertionError("the rating prompt was shown");
    }
}
