/*
 * Tests the in-app notification list, home's badge, and pushes handed to the app's GCM listener
 * service, against a local API server with the seed's first user signed in before each test. The
 * badge count is kept in the app's preferences as noti_count. A push raises it, and opening the
 * list or following a push's deep link sets it back to 0. That value also reaches the launcher as
 * a BADGE_COUNT_UPDATE broadcast. push builds the GCM receive intent and runs the service on it,
 * and shown reads what the shadowed NotificationManager holds.
 */
package com.calderex.haemukja.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.gcm.HaemukjaGcmListenerService;
import com.calderex.haemukja.ui.noti.NotificationActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app notification list and badge, pushes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NotificationsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before SignedIn.mina, which is handed the server.
        server = AppHarness.startServer(AppHarness.seed());
        SignedIn.mina(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The badge count last sent to the launcher. */
    private static int launcherBadge() {
        // The scan runs from the newest broadcast back, so the latest count wins. For example,
        // with sent counts 1 and then 0 it returns 0. It returns -1 when no badge broadcast was
        // sent or the extra is missing.
        List<Intent> sent = shadowOf(SignedIn.app()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only the children that are laid out are searched, so a row scrolled off screen ends
            // in the AssertionError. Children without a contentText view are skipped.
            TextView content = list.getChildAt(i).findViewById(R.id.contentText);
            if (content != null && text.contentEquals(content.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Home's badge by the notification entry follows the stored count: a push adds one, the list clears it. */
    @Test
    public void listFromHomeClearsTheBadgeAndRowsOpenTheirTarget() throws Exception {
        // The count is stored before home starts, so the badge must show 2 as soon as the screen
        // opens.
        SignedIn.prefs().edit().putInt("noti_count", 2).commit();
        HomeActivity home = SignedIn.launchHome();
        TextView badge = home.findViewById(R.id.noti_badge);
        assertEquals("2", badge.getText().toString());
        // One push adds one to the count, 2 becoming 3. The wait idles the looper for up to 10 s
        // of real time while the service's work lands.
        push("like", "haemukja://story/1", "joon liked your story");
        AppHarness.idleMainUntil(() -> "3".contentEquals(badge.getText()), 10000);
        assertEquals(View.VISIBLE, badge.getVisibility());
        shadowOf(home).clickMenuItem(R.id.notification_menu);
        NotificationActivity list = SignedIn.follow(NotificationActivity.class);
        SignedIn.waitForText(list, "joon started following you.");
        SignedIn.waitForText(list, "joon liked your story.");
        // Opening the list zeroes the stored count, broadcasts 0 to the launcher and hides home's
        // badge.
        assertEquals(0, SignedIn.prefs().getInt("noti_count", -1));
        assertEquals(0, launcherBadge());
        assertEquals(View.GONE, badge.getVisibility());

        // Tapping the follow row opens that user's detail screen with id 2. nextStarted consumes
        // that intent.
        rowWithText(list.findViewById(R.id.noti_recyclerview), "joon started following you.").performClick();
        Intent user = AppHarness.nextStarted();
        assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(2, user.getIntExtra("id", 0));
    }

    @Test
    public void emptyListSaysSo() throws Exception {
        // JsonObject.add replaces the existing notifications member, so the list's request gets an
        // empty array back.
        server.store().data().add("notifications", new com.google.gson.JsonArray());
        NotificationActivity list = SignedIn.open(NotificationActivity.class,
                new Intent(SignedIn.app(), NotificationActivity.class));
        AppHarness.idleMainUntil(() -> list.findViewById(R.id.noti_empty).getVisibility() == View.VISIBLE, 5000);
    }

    private static void push(String action, String redirectUrl, String title) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender-1").putExtra("action", action).putExtra("redirect_url", redirectUrl)
                .putExtra("title", title).putExtra("text", "Tap to see it.");
        // The arguments are flags 0 and start id 1.
        Robolectric.buildService(HaemukjaGcmListenerService.class, message).create().startCommand(0, 1);
    }

    private static List<Notification> shown() {
        NotificationManager nm = (NotificationManager) SignedIn.app().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void pushIsShownAndItsTapOpensTheStoryWhichReportsTheOpening() throws Exception {
        push("like", "haemukja://story/1", "joon liked your story");
        // The notification appears asynchronously, so the test polls until exactly one is held.
        AppHarness.idleMainUntil(() -> shown().size() == 1, 10000);
        Notification notification = shown().get(0);
        assertEquals("joon liked your story", notification.extras.getString(Notification.EXTRA_TITLE));
        AppHarness.idleMainUntil(() -> launcherBadge() == 1, 5000);
        assertEquals(1, SignedIn.prefs().getInt("noti_count", -1));

        // the tap: the system resolves the deep link to the launch screen
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The saved intent of the notification's PendingIntent resolves through the manifest to
        // the launch screen, as a real tap would.
        assertEquals(LaunchActivity.class.getName(),
                SignedIn.app().getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, tap).setup().get();
        Intent[] next = new Intent[1];
        // The clock moves 200 ms each round, so the launch screen's delays can pass before it
        // forwards the deep link.
        AppHarness.runUntil(() -> (next[0] = AppHarness.nextStarted()) != null, 10000, Duration.ofMillis(200));
        assertEquals(PostDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // Following the push clears the count of 1 that the push set.
        assertEquals(0, SignedIn.prefs().getInt("noti_count", -1));
        Robolectric.buildActivity(PostDetailActivity.class, next[0]).setup();
        // Opening the story must report to the server exactly once, as one push_responses record
        // with method "story" and linked_id 1.
        AppHarness.idleMainUntil(() -> server.store().filter("push_responses",
                r -> "story".equals(Json.str(r, "method")) && Json.num(r, "linked_id", 0) == 1).size() == 1, 5000);
        // After forwarding the deep link, the launch screen finishes itself.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aSwitchThatIsOffDropsItsPush() throws Exception {
        // With the like switch off, only the like push should be dropped, and the comment push
        // should still show.
        SignedIn.prefs().edit().putBoolean("scrap_like_notification_enabled", false).commit();
        push("like", "haemukja://story/1", "joon liked your story");
        push("comment", "haemukja://mention/story/1", "joon commented");
        AppHarness.idleMainUntil(() -> shown().size() == 1, 10000);
        // The sleep and the extra idle give a late like notification a chance to appear before the
        // count of 1 is asserted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown().size());
        assertEquals("joon commented", shown().get(0).extras.getString(Notification.EXTRA_TITLE));
        // The dropped push doesn't add to the stored badge count either.
        assertEquals(1, SignedIn.prefs().getInt("noti_count", -1));
    }
}
