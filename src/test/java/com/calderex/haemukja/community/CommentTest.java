/*
 * Exercises comments with mentions, likes, scraps and reports on stories and a recipe against a
 * seeded local server, with a user signed in through Community.signIn before each test. The rows
 * helper filters any list in the server's store by an integer field, so after each action the
 * tests compare what the screen shows with what the server stored. Screens are opened by the app's
 * own start methods or by taps in the feed and then followed with Community; answers that come in
 * the background are awaited with waitText and waitFor.
 */
package com.calderex.haemukja.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.ui.comment.CommentListActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import haemukjaserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Comments with mentions, likes and scraps, reports. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CommentTest {
    /**
     * Seed texts used to find rows on screen and to wait for loads.
     */
    private static final String FRIED_RICE = "Kimchi fried rice for two, done in 15 minutes. #kimchi #quick";
    private static final String OMELETTE = "Rolled omelette for tomorrow's lunch box. #lunchbox";
    private static final String LOOKS_GREAT = "Looks great! Trying this tonight.";

    private ApiServer server;
    /**
     * Used only to read string resources for expected toasts.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        Community.signIn(server, "mina@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans the whole list in store order and keeps the objects whose field, read as an int,
     * equals the value; objects without the field are skipped.
     */
    private List<JsonObject> rows(String list, String key, int value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.store().list(list)) {
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsInt() == value) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The mention notifications of the user. */
    private long mentions(int userId) {
        // Counts only the user's notifications whose action is mention.
        return rows("notifications", "user_id", userId).stream().filter(n -> "mention".equals(n.get("action").getAsString())).count();
    }

    /**
     * Opens the comments of story storyId through the screen's own start method and follows the
     * activity it starts.
     */
    private CommentListActivity comments(int storyId) throws Exception {
        CommentListActivity.start(Community.host(), ModelType.POST, storyId);
        return Community.follow(server, CommentListActivity.class);
    }

    /** A story's comments from the feed; a comment mentioning another commenter is posted and counted. */
    @Test
    public void commentWithAMentionIsPostedAndCountedInTheFeed() throws Exception {
        HomeActivity home = Community.storyFeed(server);
        Community.waitText(home, OMELETTE);
        // the oldest story is the last row
        RecyclerView stories = home.findViewById(R.id.feed_view);
        // Scrolling to the last position makes the RecyclerView bind that row, so its views can
        // then be found by text.
        stories.scrollToPosition(stories.getAdapter().getItemCount() - 1);
        Community.waitText(home, FRIED_RICE);
        Community.row(home, FRIED_RICE).findViewById(R.id.comment_button).performClick();
        // The comment button starts the list for a result; the intent is kept so the result can be
        // handed back to home at the end.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        CommentListActivity list = Community.open(server, CommentListActivity.class, intent);
        Community.waitText(list, LOOKS_GREAT);

        // "@jo" offers Joon, who commented here; he is picked and the rest is typed
        long mentionsBefore = mentions(2);
        MentionsEditText box = list.findViewById(R.id.comment_write).findViewById(R.id.comment_content);
        box.requestFocus();
        // Appending into the focused box runs the mention lookup for the text after @, which shows
        // a popup of matching commenters.
        box.append("Thanks @jo");
        Community.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.PopupWindow users = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(users.isShowing());
        // Picks the first suggestion; performItemClick is called with a null view at position 0.
        Community.find(users.getContentView(), android.widget.ListView.class).performItemClick(null, 0, 0);
        box.append("see you at dinner");
        // The pick replaces the @ and the typed letters with the plain name, so "Thanks " (7
        // characters) comes before the name.
        assertEquals("Thanks joon see you at dinner", box.getText().toString());
        list.findViewById(R.id.comment_submit).performClick();
        Community.waitText(list, "Thanks joon see you at dinner");

        // The new comment is the one with id 3 among story 1's comments.
        JsonObject comment = rows("comments", "linked_model_id", 1).stream()
                .filter(c -> c.get("id").getAsInt() == 3).findFirst().get();
        assertEquals("Thanks joon see you at dinner", comment.get("content").getAsString());
        JsonObject mention = comment.getAsJsonArray("mentions").get(0).getAsJsonObject();
        assertEquals(2, mention.get("id").getAsInt());
        assertEquals("joon", mention.get("name").getAsString());
        // start 7 and end 11 cover the 4-character name right after "Thanks ", with end exclusive.
        assertEquals(7, mention.get("start").getAsInt());
        assertEquals(11, mention.get("end").getAsInt());
        // Joon is told he was mentioned
        assertEquals(mentionsBefore + 1, mentions(2));

        // back on the feed the story counts three comments
        list.onBackPressed();
        // Back press sets the list's result, and Robolectric does not deliver it, so the result is
        // handed to home by hand.
        shadowOf(home).receiveResult(intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The feed row's count is polled until it reads 3.
        Community.waitFor(() -> "3".equals(((TextView) Community.row(home, FRIED_RICE).findViewById(R.id.post_comments)).getText().toString()));
    }

    /** "@" typed before the comments have arrived offers nobody yet; the screen stays and the list comes. */
    @Test
    public void mentionTypedBeforeTheCommentsArriveKeepsTheScreen() throws Exception {
        CommentListActivity.start(Community.host(), ModelType.POST, 1);
        MentionsEditText box;
        CommentListActivity list;
        // the server holds its answer back while the user types
        synchronized (server.store()) {
            list = Community.follow(server, CommentListActivity.class);
            box = list.findViewById(R.id.comment_write).findViewById(R.id.comment_content);
            box.requestFocus();
            box.append("@mi");
        }
        Community.waitText(list, LOOKS_GREAT);
        // Mention lookup found nobody to offer, yet the screen stays open and keeps the typed
        // text.
        assertFalse(list.isFinishing());
        assertEquals("@mi", box.getText().toString());
    }

    /** My own comment is deleted from its menu; an empty comment is not sent. */
    @Test
    public void myCommentIsDeletedAndAnEmptyOneIsNotSent() throws Exception {
        CommentListActivity list = comments(1);
        Community.waitText(list, "joon Add a fried egg on top!");
        // With an empty box, submit only shows the required-content toast.
        list.findViewById(R.id.comment_submit).performClick();
        assertEquals(app.getString(R.string.comment_content_required), ShadowToast.getTextOfLatestToast());

        Community.row(list, "joon Add a fried egg on top!").findViewById(R.id.comment_menu_button).performClick();
        Community.menuItem(R.id.comment_menu_delete);
        // Deleting asks for confirmation; the positive button sends the delete.
        Community.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Community.waitFor(() -> !Community.texts(list).contains("joon Add a fried egg on top!"));
        // Story 1 is left with one comment, and its comment_count drops to match.
        assertEquals(1, rows("comments", "linked_model_id", 1).size());
        assertEquals(1, rows("stories", "id", 1).get(0).get("comment_count").getAsInt());
    }

    /** A like on a story's detail counts there, on the server and in the feed behind it. */
    @Test
    public void storyLikedOnItsDetailCountsInTheFeedToo() throws Exception {
        HomeActivity home = Community.storyFeed(server);
        Community.waitText(home, OMELETTE);
        Community.tap(home, OMELETTE);
        PostDetailActivity detail = Community.follow(server, PostDetailActivity.class);
        Community.waitText(detail, OMELETTE);

        // The like count on the detail is polled until the server's answer has come back.
        detail.findViewById(R.id.like_button).performClick();
        TextView likes = detail.findViewById(R.id.post_likes);
        Community.waitFor(() -> "1".equals(likes.getText().toString()));
        assertTrue(detail.findViewById(R.id.like_button).isSelected());
        // Story 3 is the omelette story in the seed.
        assertEquals(1, rows("stories", "id", 3).get(0).get("like_count").getAsInt());
        // The feed row behind the detail shows the new count and selected state without being
        // reloaded.
        View feedRow = Community.row(home, OMELETTE);
        assertEquals("1", ((TextView) feedRow.findViewById(R.id.post_likes)).getText().toString());
        assertTrue(feedRow.findViewById(R.id.like_button).isSelected());
    }

    /** A recipe scrapped on its screen shows the scrap toast and counts on the server. */
    @Test
    public void recipeScrapShowsTheScrapToastAndCounts() throws Exception {
        RecipeDetailActivity.start(Community.host(), 1, false, false, null);
        RecipeDetailActivity recipe = Community.follow(server, RecipeDetailActivity.class);
        TextView likes = recipe.findViewById(R.id.likes);
        // Waits until the recipe has loaded, so the server count read next is the one before the
        // scrap.
        Community.waitFor(() -> likes.getText().length() > 0);
        int before = rows("recipes", "id", 1).get(0).get("bookmarks_count").getAsInt();
        recipe.findViewById(R.id.like_button).performClick();
        // The expected toast is the literal Korean scrap message, since this class runs in the
        // default locale.
        Community.waitFor(() -> "스크랩 되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, rows("recipes", "id", 1).get(0).get("bookmarks_count").getAsInt());
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
    }

    /** Another's story and comment are reported; reporting the comment again is refused by the server. */
    @Test
    public void storyAndCommentAreReportedOnceOnly() throws Exception {
        PostDetailActivity.startStory(Community.host(), 2, false, false);
        PostDetailActivity detail = Community.follow(server, PostDetailActivity.class);
        Community.waitText(detail, "Sunday soybean paste stew with tofu. #stew");
        // Reporting from the story's menu and confirming stores one report on the server.
        detail.findViewById(R.id.story_menu_button).performClick();
        Community.menuItem(R.id.story_menu_report);
        Community.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Community.waitFor(() -> app.getString(R.string.comment_reported).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = server.store().list("reports").get(0).getAsJsonObject();
        assertEquals("Feed", report.get("content_type").getAsString());
        assertEquals(2, report.get("content_id").getAsInt());

        CommentListActivity list = comments(1);
        Community.waitText(list, LOOKS_GREAT);
        // The same comment is reported twice: the first gives the reported toast, the second shows
        // the server's refusal as a toast.
        for (int i = 0; i < 2; i++) {
            Community.row(list, LOOKS_GREAT).findViewById(R.id.comment_menu_button).performClick();
            Community.menuItem(R.id.comment_menu_report);
            Community.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            String expected = i == 0 ? app.getString(R.string.comment_reported) : "You have already reported this comment.";
            Community.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        JsonArray reports = server.store().list("reports");
        // Two reports in all, the story's and the comment's; the refused second report of the
        // comment is not stored.
        assertEquals(2, reports.size());
        assertEquals("Comment", reports.get(1).getAsJsonObject().get("content_type").getAsString());
    }
}
