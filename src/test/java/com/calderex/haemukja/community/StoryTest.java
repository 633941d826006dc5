/*
 * Robolectric tests that run the story screens against a local ApiServer filled from a JSON seed,
 * checking both what the screens show and what the server's store holds afterwards. Each test
 * first edits the seed it gets from AppHarness.seed(), then start() runs the server and signs in.
 * From there the test drives views through the Community helpers, waiting a frame at a time for
 * the app's network answers, and looks up the server's stories through serverStory(). tearDown
 * stops the server after every test, so no test sees another's stories.
 */
package com.calderex.haemukja.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.StoryExtraFilters;
import com.calderex.haemukja.data.api.StoryListOrdering;
import com.calderex.haemukja.ui.PhotoViewActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.StoryFragment;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.post.PostEditActivity;
import com.calderex.haemukja.ui.post.UserLikedListActivity;
import com.calderex.haemukja.ui.post.VideoEditTimeLineActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.FullVideoActivity;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The story feed, a story's detail, posting, editing and deleting a story. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StoryTest {
    /**
     * Texts of seed stories 3, 2 and 1, in that order, as the tests below use them. They must
     * match the seed exactly, because waitText and Community.tap compare whole strings.
     */
    private static final String OMELETTE = "Rolled omelette for tomorrow's lunch box. #lunchbox";
    private static final String STEW = "Sunday soybean paste stew with tofu. #stew";
    private static final String FRIED_RICE = "Kimchi fried rice for two, done in 15 minutes. #kimchi #quick";

    /**
     * Set by start(); tests read the server's store through it both to build screens
     * (Community.build locks on it) and to check results.
     */
    private ApiServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Must run before anything touches server: it starts the server from the edited seed and signs
     * in the seed user, so changes to the seed after this call never reach the server.
     */
    private void start(JsonObject seed) throws Exception {
        server = AppHarness.startServer(seed);
        Community.signIn(server, "mina@example.com");
    }

    /**
     * Runs after every test, so each test's server, and the stories it added or deleted, are gone
     * before the next test starts.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the live element of the seed's stories array, not a copy, so changes made through it
     * go into the seed that start() is given. An unknown id fails the test at once rather than
     * returning null.
     */
    private static JsonObject story(JsonObject seed, int id) {
        for (com.google.gson.JsonElement s : seed.getAsJsonArray("stories")) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) {
                return s.getAsJsonObject();
            }
        }
        throw new AssertionError("no story " + id);
    }

    /** The feed's write row, then the stories newest first, a page at a time. */
    @Test
    public void feedShowsTheWriteRowThenStoriesNewestFirstPageByPage() throws Exception {
        // Ten extra stories by user 2, ids 101 to 110 (each with a content of the same id), on top
        // of the three seed stories.
        JsonObject seed = AppHarness.seed();
        JsonArray stories = seed.getAsJsonArray("stories");
        for (int i = 1; i <= 10; i++) {
            stories.add(JsonParser.parseString("{\"id\": " + (100 + i) + ", \"user_id\": 2, \"contents\": [{\"id\": " + (100 + i)
                    + ", \"content_type\": \"text\", \"value\": \"Story " + i + "\"}], \"hashtags\": [],"
                    + " \"created_at\": \"2024-03-10T10:00:00.000+0900\"}"));
        }
        // The extra stories are in the seed before the server starts, so its first page can
        // already hold them.
        start(seed);
        HomeActivity home = Community.storyFeed(server);
        // The wait lasts until the first page has arrived; the write row's text is then read from
        // the same snapshot.
        Community.waitText(home, "Story 10");
        List<String> texts = Community.texts(home);
        assertTrue(texts.contains("mina_cooks, what did you cook today?"));
        assertTrue(texts.indexOf("Story 10") < texts.indexOf("Story 9"));

        // 13 stories, 10 a page: the write row, ten stories and the users to follow; the next page brings the three seed stories
        RecyclerView list = home.findViewById(R.id.feed_view);
        // 12 = 1 write row + 10 stories + 1 row of users to follow.
        assertEquals(12, list.getAdapter().getItemCount());
        // The three seed stories sit on the second page, which has not been asked for yet, so the
        // omelette story cannot be on screen.
        assertFalse(Community.texts(home).contains(OMELETTE));
        // the user scrolls to the end of the list
        list.scrollBy(0, 100_000);
        // Scrolling past the end asks for the next page; 12 + 3 seed stories = 15 items.
        Community.waitFor(() -> list.getAdapter().getItemCount() == 15);
        // Position 12 is the first item after the first page, where the test expects the omelette
        // story; scrolling there lays it out so its text becomes visible.
        list.scrollToPosition(12);
        Community.waitText(home, OMELETTE);
    }

    /** Story 2's second picture becomes a video clip. */
    private static void withStewVideo(JsonObject seed) {
        // Replaces the element at index 1 of story 2's contents with a video whose picture is the
        // "value" path and whose clip is the "videofile" path.
        story(seed, 2).getAsJsonArray("contents").set(1, JsonParser.parseString("{\"id\": 4, \"content_type\": \"video\","
                + " \"value\": \"seed-images/stew-clip.png\", \"videofile\": \"seed-videos/stew-clip.mp4\"}"));
    }

    /** A story's photos, liked users, linked recipe, video, hashtags and its comments with a mention. */
    @Test
    public void storyDetailOpensPhotosLikersRecipeVideoAndHashtags() throws Exception {
        JsonObject seed = AppHarness.seed();
        // Links story 1 to recipe 1, which makes the detail screen show a recipe row; the test
        // taps it below.
        story(seed, 1).addProperty("linked_model_type", "Recipe");
        story(seed, 1).addProperty("linked_model_id", 1);
        withStewVideo(seed);
        start(seed);
        PostDetailActivity.startStory(Community.host(), 1, false, false);
        PostDetailActivity detail = Community.follow(server, PostDetailActivity.class);
        Community.waitText(detail, FRIED_RICE);
        Community.waitText(detail, "Looks great! Trying this tonight.");
        assertTrue(Community.texts(detail).contains("Kimchi stew"));
        // the mention in Mina's comment stands out
        Spanned mention = (Spanned) Community.containing(detail.getWindow().getDecorView(), "joon Add a fried egg").getText();
        // The mention is the first four characters of the comment text. The assertions require
        // exactly one bold span there, ending at 4, so it covers the name and not the space after
        // it.
        StyleSpan[] bold = mention.getSpans(0, 4, StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(4, mention.getSpanEnd(bold[0]));

        // Community.tap climbs from the image to the nearest view with a click listener.
        Community.tap(detail.findViewById(R.id.post_image));
        Intent photos = AppHarness.nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        // The photo viewer gets one image path in its list, as story 1 has one picture.
        assertEquals(1, photos.getStringArrayListExtra("imageList").size());

        // The likers screen is built with Community.follow, which also checks that it is the
        // activity the app started.
        detail.findViewById(R.id.btn_more).performClick();
        UserLikedListActivity likers = Community.follow(server, UserLikedListActivity.class);
        Community.waitText(likers, "joon");

        // Tapping the linked recipe row must start the recipe detail screen; only the intent is
        // checked, the screen is not built.
        Community.tap(detail.findViewById(R.id.recipe_follow_layout));
        Intent recipe = AppHarness.nextStarted();
        assertEquals(RecipeDetailActivity.class.getName(), recipe.getComponent().getClassName());

        // tapSpan finds the ClickableSpan laid over "#kimchi" in the story text and calls it
        // directly, as a tap on the hashtag would.
        Community.tapSpan(Community.containing(detail.getWindow().getDecorView(), FRIED_RICE), "#kimchi");
        Intent tag = AppHarness.nextStarted();
        assertEquals(com.calderex.haemukja.ui.search2.SearchResultActivity.class.getName(), tag.getComponent().getClassName());
        // The keyword arrives without the leading '#', and the hashtag flag tells the search
        // screen it is a tag search.
        assertEquals("kimchi", tag.getStringExtra("keyword"));
        assertTrue(tag.getBooleanExtra("hashtag", false));

        // a video story plays full screen from its picture
        PostDetailActivity.startStory(Community.host(), 2, false, false);
        PostDetailActivity video = Community.follow(server, PostDetailActivity.class);
        Community.waitText(video, STEW);
        video.findViewById(R.id.home_viewpager_item_image).performClick();
        Intent player = AppHarness.nextStarted();
        assertEquals(FullVideoActivity.class.getName(), player.getComponent().getClassName());
        // The player's URL is the server's base URL joined to the relative "videofile" path from
        // withStewVideo, so base URL and seed path must join without an extra slash.
        assertEquals(server.baseUrl() + "seed-videos/stew-clip.mp4", player.getParcelableExtra("videoUrl").toString());
    }

    /** A story's detail and its likers, brought forward for another story, show that story's comments and likers. */
    @Test
    public void detailAndLikersBroughtForwardForAnotherStoryShowThatStory() throws Exception {
        start(AppHarness.seed());
        // Build keeps the controller so that newIntent can later hand the same activity another
        // story's id.
        Intent stew = new Intent(app, PostDetailActivity.class).putExtra("id", 2);
        ActivityController<PostDetailActivity> detail = Community.build(server, PostDetailActivity.class, stew);
        Community.waitText(detail.get(), STEW);
        // The same activity instance gets story 1's id; the wait passes only if it loads story 1's
        // comments instead of keeping story 2's.
        detail.newIntent(new Intent(app, PostDetailActivity.class).putExtra("id", 1));
        Community.waitText(detail.get(), "Looks great! Trying this tonight.");

        // The likers screen is checked in the same way: built for story 1, then brought forward
        // for story 2.
        ActivityController<UserLikedListActivity> likers = Community.build(server, UserLikedListActivity.class,
                new Intent(app, UserLikedListActivity.class).putExtra("id", 1));
        Community.waitText(likers.get(), "joon");
        likers.newIntent(new Intent(app, UserLikedListActivity.class).putExtra("id", 2));
        // Passing needs the liker of story 1 to disappear, which shows the list was reloaded for
        // story 2 rather than kept.
        Community.waitFor(() -> !Community.texts(likers.get()).contains("joon"));
    }

    /** A video story pulled to refresh, then back from the full-screen player, plays in the picture shown. */
    @Test
    public void aRefreshedVideoStoryPlaysInTheViewShownAfterTheFullScreenPlayer() throws Exception {
        JsonObject seed = AppHarness.seed();
        withStewVideo(seed);
        start(seed);
        PostDetailActivity.startStory(Community.host(), 2, false, false);
        PostDetailActivity detail = Community.follow(server, PostDetailActivity.class);
        Community.waitText(detail, STEW);
        // A reference to the picture as first laid out; the wait at 421 uses it to tell when the
        // refresh has rebuilt the view under the same id.
        View first = detail.findViewById(R.id.home_viewpager_item_image);
        SwipeRefreshLayout refresh = detail.findViewById(R.id.post_refresh);
        // SwipeRefreshLayout keeps its refresh listener in a private field; reading it and calling
        // onRefresh runs the same reload a pull-down gesture would, without simulating the
        // gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Community.waitFor(() -> detail.findViewById(R.id.home_viewpager_item_image) != first);

        // Looked up again after the refresh, so the click and the visibility check act on the view
        // now shown, not the one replaced.
        View picture = detail.findViewById(R.id.home_viewpager_item_image);
        picture.performClick();
        // The picture starts the player for a result, so the intent is read from the
        // started-for-result queue rather than the plain one.
        Intent player = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FullVideoActivity.class.getName(), player.getComponent().getClassName());
        // Hands back a result with seekSecond 3, as the full-screen player would on return. The
        // test then expects the picture shown after the refresh to be hidden, with the video
        // playing in its place.
        shadowOf(detail).receiveResult(player, Activity.RESULT_OK, new Intent().putExtra("seekSecond", 3));
        assertEquals(View.GONE, picture.getVisibility());
    }

    /** A photo as the gallery hands it back: a JPEG file. */
    private Uri photo() throws Exception {
        // Registers the jpg extension with the shadow MIME map, so a lookup by the file's
        // extension finds image/jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        File file = new File(app.getCacheDir(), "gallery/bibimbap.jpg");
        file.getParentFile().mkdirs();
        // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a real, decodable image file in
        // the app's cache, under gallery/.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Unlike story(), this reads the running server's store, so it sees stories the app created,
     * edited or deleted. It returns null when the id is absent, which the delete tests assert.
     */
    private JsonObject serverStory(int id) {
        for (com.google.gson.JsonElement s : server.store().list("stories")) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Returns the value of the first content whose type is "text", or null when a story has none.
     */
    private static String text(JsonObject story) {
        for (com.google.gson.JsonElement c : story.getAsJsonArray("contents")) {
            if ("text".equals(c.getAsJsonObject().get("content_type").getAsString())) {
                return c.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    /** The feed's photo button, a photo from the gallery and some text make a story, which the feed then shows. */
    @Test
    public void photoAndTextPostedFromTheFeedShowUpInIt() throws Exception {
        start(AppHarness.seed());
        HomeActivity home = Community.storyFeed(server);
        Community.waitText(home, OMELETTE);
        // The photo button starts the editor; Community.follow builds it and checks it is the
        // class the app started.
        home.findViewById(R.id.open_story_write_image).performClick();
        PostEditActivity edit = Community.follow(server, PostEditActivity.class);
        // the gallery opens at once; the user picks a photo
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo()));
        RecyclerView attached = edit.findViewById(R.id.post_imageList);
        Community.waitFor(() -> attached.getAdapter().getItemCount() == 1);

        ((EditText) edit.findViewById(R.id.post_content)).setText("Bibimbap for lunch #bibimbap");
        // Menu.FIRST is the editor item the tests click to post; finishing the editor marks that
        // the upload ended.
        shadowOf(edit).clickMenuItem(Menu.FIRST);
        Community.waitFor(edit::isFinishing);

        // The seed holds stories 1 to 3, so the test expects the new story under id 4, owned by
        // user 1, the one signed in.
        JsonObject story = serverStory(4);
        assertEquals(1, story.get("user_id").getAsInt());
        assertEquals("Bibimbap for lunch #bibimbap", text(story));
        assertEquals("image", story.getAsJsonArray("contents").get(0).getAsJsonObject().get("content_type").getAsString());
        // The server derives the hashtag from the "#bibimbap" in the text; the test expects its
        // name stored without the '#'.
        assertEquals("bibimbap", story.getAsJsonArray("hashtags").get(0).getAsJsonObject().get("name").getAsString());
        Community.waitText(home, "Bibimbap for lunch #bibimbap");
    }

    /** The editor built again while the gallery is open (as after a rotation) keeps the photo picked before. */
    @Test
    public void aPhotoPickedBeforeTheEditorIsBuiltAgainIsStillPosted() throws Exception {
        start(AppHarness.seed());
        // The "image" mode makes the editor open the gallery at once, so the request is already
        // queued after build.
        Intent intent = new Intent(app, PostEditActivity.class).putExtra("mode", "image");
        ActivityController<PostEditActivity> editor = Community.build(server, PostEditActivity.class, intent);
        Intent gallery = shadowOf(editor.get()).getNextStartedActivityForResult().intent;
        shadowOf(editor.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo()));
        Community.waitFor(() -> ((RecyclerView) editor.get().findViewById(R.id.post_imageList)).getAdapter().getItemCount() == 1);

        // Rebuilds the activity as the system would after a rotation; editor.get() then returns
        // the new instance, which must still list the one photo.
        editor.recreate();
        PostEditActivity edit = editor.get();
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.post_imageList)).getAdapter().getItemCount());
        ((EditText) edit.findViewById(R.id.post_content)).setText("Bibimbap again");
        shadowOf(edit).clickMenuItem(Menu.FIRST);
        Community.waitFor(edit::isFinishing);
        // The post is checked only for an image content, which can come only from the photo picked
        // before the rebuild.
        assertEquals("image", serverStory(4).getAsJsonArray("contents").get(0).getAsJsonObject().get("content_type").getAsString());
    }

    /** The feed's video button, a recorded video trimmed by the trimmer screen and its first frame make a video story. */
    @Test
    public void recordedVideoIsTrimmedAndPostedWithItsFrame() throws Exception {
        start(AppHarness.seed());
        // The "video" mode makes the editor start the camera for a result instead of the gallery.
        PostEditActivity.start(Community.host(), "video");
        PostEditActivity edit = Community.follow(server, PostEditActivity.class);
        // the camera app records a video
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        File recorded = new File(app.getCacheDir(), "camera/clip.mp4");
        recorded.getParentFile().mkdirs();
        // The "recording" is a small text file; its bytes are compared at each later step to show
        // the same data travels through.
        Files.write(recorded.toPath(), "a short clip".getBytes(StandardCharsets.UTF_8));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));

        // the copy goes to the trimmer, which hands back the trimmed file
        Intent[] trim = new Intent[1];
        // Other intents started for a result are taken from the queue and dropped until the
        // trimmer's appears. The null check skips implicit intents that name no component.
        Community.waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(edit).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && VideoEditTimeLineActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                trim[0] = next.intent;
            }
            return trim[0] != null;
        });
        // The editor passes the trimmer a path of its own copy, which must hold the recorded
        // bytes.
        String copy = trim[0].getStringExtra("EXTRA_VIDEO_PATH");
        assertEquals("a short clip", new String(Files.readAllBytes(new File(copy).toPath()), StandardCharsets.UTF_8));
        // The shadow retriever answers only for paths registered here, so the metadata and the
        // frame are set for the copy's path.
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        // two seconds long; its thumbnail is the frame in the middle
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // Frame times are in microseconds: half of 2000 ms is 1000 ms, that is 1_000_000 µs.
        ShadowMediaMetadataRetriever.addFrame(copy, 1_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        // The trimmer's answer gives the same path back and marks the clip as not portrait.
        shadowOf(edit).receiveResult(trim[0], 0x3e8, new Intent().putExtra("path", copy).putExtra("portrait", false));
        RecyclerView attached = edit.findViewById(R.id.post_imageList);
        Community.waitFor(() -> attached.getAdapter().getItemCount() == 1);

        ((EditText) edit.findViewById(R.id.post_content)).setText("Knife skills #video");
        shadowOf(edit).clickMenuItem(Menu.FIRST);
        Community.waitFor(edit::isFinishing);
        JsonObject video = serverStory(4).getAsJsonArray("contents").get(0).getAsJsonObject();
        assertEquals("video", video.get("content_type").getAsString());
        // The content value is the uploaded thumbnail's address; "videofile" points to the
        // uploaded clip, which is fetched over HTTP and must hold the recorded bytes.
        assertTrue(video.get("value").getAsString().contains("/uploads/"));
        Request.Builder get = new Request.Builder().url(video.get("videofile").getAsString());
        try (Response clip = new OkHttpClient().newCall(get.build()).execute()) {
            assertEquals("a short clip", clip.body().string());
        }
    }

    /** No nickname: the write row asks for one first and opens the profile editor. */
    @Test
    public void memberWithoutNicknameIsSentToTheProfileEditorFirst() throws Exception {
        JsonObject seed = AppHarness.seed();
        // Users element 0 loses its nickname; the test expects this account, the one signed in, to
        // be asked for one.
        seed.getAsJsonArray("users").get(0).getAsJsonObject().remove("nickname");
        start(seed);
        HomeActivity home = Community.storyFeed(server);
        Community.waitText(home, OMELETTE);
        Community.tap(Community.containing(home.getWindow().getDecorView(), "what did you cook today?"));
        AlertDialog ask = Community.dialog();
        assertEquals(app.getString(R.string.story_required_user_nickname),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Community.follow(server, ProfileEditActivity.class);
        // Still the three seed stories: the prompt leads to the profile editor and nothing is
        // posted.
        assertEquals(3, server.store().list("stories").size());
    }

    /** Opens the story's menu and picks the item. */
    private static void storyMenu(View menuButton, int item) throws Exception {
        // The button opens a pop-up menu; Community.menuItem picks the item from the last pop-up
        // shown.
        menuButton.performClick();
        Community.menuItem(item);
    }

    /** My story changed and then deleted from its detail screen; the feed follows. */
    @Test
    public void myStoryEditedThenDeletedFromItsDetailAndTheFeedFollows() throws Exception {
        start(AppHarness.seed());
        HomeActivity home = Community.storyFeed(server);
        Community.waitText(home, OMELETTE);
        // Tapping the story text climbs to the clickable row and opens its detail screen.
        Community.tap(home, OMELETTE);
        PostDetailActivity detail = Community.follow(server, PostDetailActivity.class);
        Community.waitText(detail, OMELETTE);

        storyMenu(detail.findViewById(R.id.story_menu_button), R.id.story_menu_modify);
        PostEditActivity edit = Community.follow(server, PostEditActivity.class);
        EditText content = edit.findViewById(R.id.post_content);
        // The editor opens filled with the story's current text and its one photo.
        assertEquals(OMELETTE, content.getText().toString());
        RecyclerView attached = edit.findViewById(R.id.post_imageList);
        assertEquals(1, attached.getAdapter().getItemCount());
        content.setText("Rolled omelette with chives. #lunchbox #egg");
        shadowOf(edit).clickMenuItem(Menu.FIRST);
        Community.waitFor(edit::isFinishing);

        JsonObject story = serverStory(3);
        assertEquals("Rolled omelette with chives. #lunchbox #egg", text(story));
        // the photo it had is kept by its id
        assertEquals(6, story.getAsJsonArray("contents").get(0).getAsJsonObject().get("id").getAsInt());
        // Two hashtags, from "#lunchbox" and "#egg" in the new text.
        assertEquals(2, story.getAsJsonArray("hashtags").size());
        // Both the detail screen and the feed behind it must show the edited text, without being
        // reopened.
        Community.waitText(detail, "Rolled omelette with chives. #lunchbox #egg");
        Community.waitText(home, "Rolled omelette with chives. #lunchbox #egg");

        storyMenu(detail.findViewById(R.id.story_menu_button), R.id.story_menu_delete);
        // The positive button of the confirmation dialog sends the delete; the detail screen then
        // finishes.
        Community.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Community.waitFor(detail::isFinishing);
        assertNull(serverStory(3));
        Community.waitFor(() -> !Community.texts(home).contains("Rolled omelette with chives. #lunchbox #egg"));
        // Only the deleted story leaves the feed; the stew story stays.
        assertTrue(Community.texts(home).contains(STEW));
    }

    /** The server refuses to delete a story that is not the viewer's; the feed says so and keeps it. */
    @Test
    public void deletingAStoryThatIsNotMineIsRefused() throws Exception {
        start(AppHarness.seed());
        HomeActivity home = Community.storyFeed(server);
        Community.waitText(home, OMELETTE);
        // the story changes hands after the feed showed it as mine
        serverStory(3).addProperty("user_id", 2);
        // Community.row gives the feed row around the text, so its own menu button is used rather
        // than another story's.
        storyMenu(Community.row(home, OMELETTE).findViewById(R.id.story_menu_button), R.id.story_menu_delete);
        Community.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Refusal shows up only as a toast; the server still holds the story and the feed still
        // lists it.
        Community.waitFor(() -> app.getString(R.string.post_destroy_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(serverStory(3));
        assertTrue(Community.texts(home).contains(OMELETTE));
    }

    /** Picks the entry of the feed's category (0) or order (1) list in the toolbar. */
    private static void chooseFeed(HomeActivity home, int list, int entry) throws Exception {
        // Menu items are added from Menu.FIRST, so FILTER and ORDER pick the category and order
        // items. The dialog's list is then clicked at the entry, with the entry doubling as its
        // id.
        shadowOf(home).clickMenuItem(Menu.FIRST + list);
        Community.dialog().getListView().performItemClick(null, entry, entry);
        // One frame of the looper, so the reload triggered by the choice has started before the
        // caller waits on its result.
        Community.waitFor(() -> true);
    }

    /** The feed's categories and orders are the lists the start saved; each choice loads the feed again. */
    @Test
    public void feedCategoriesAndOrdersComeFromTheSavedInitLists() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonObject init = seed.getAsJsonObject("init");
        // Two categories, each with the message shown when it has no stories, appended after the
        // entries the seed's list already holds.
        init.getAsJsonArray("story_categories").add(JsonParser.parseString(
                "{\"key\": \"stew\", \"value\": \"Stews\", \"empty_message\": \"No stew stories yet.\"}"));
        init.getAsJsonArray("story_categories").add(JsonParser.parseString(
                "{\"key\": \"dessert\", \"value\": \"Desserts\", \"empty_message\": \"No dessert stories yet.\"}"));
        init.getAsJsonArray("story_filters").add(JsonParser.parseString("{\"key\": \"popular\", \"value\": \"Popular\"}"));
        start(seed);
        // as the start keeps them from v1/init.json
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Writes the same lists to preferences that the feed reads its choices from, so the
        // dialogs list the added entries.
        StoryExtraFilters.saveInfoToPreference(gson.fromJson(init.get("story_categories"),
                new com.google.gson.reflect.TypeToken<ArrayList<StoryExtraFilters>>() { }.getType()), app);
        StoryListOrdering.saveInfoToPreference(gson.fromJson(init.get("story_filters"),
                new com.google.gson.reflect.TypeToken<ArrayList<StoryListOrdering>>() { }.getType()), app);

        HomeActivity home = Community.storyFeed(server);
        Community.waitText(home, OMELETTE);
        // The test expects entry 1 to be the stew category added above: the other seed stories
        // leave the feed and the stew story stays.
        chooseFeed(home, StoryFragment.FILTER, 1);
        Community.waitFor(() -> !Community.texts(home).contains(OMELETTE));
        Community.waitText(home, STEW);

        chooseFeed(home, StoryFragment.FILTER, 2);
        // No story is in the dessert category, so its empty_message appears as a toast and the
        // list is emptied.
        Community.waitFor(() -> "No dessert stories yet.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Community.texts(home).contains(STEW));

        // all stories, the most liked first
        chooseFeed(home, StoryFragment.FILTER, 0);
        // Order entry 1 is the added "popular" ordering, with the category reset to entry 0 first
        // so all stories return.
        chooseFeed(home, StoryFragment.ORDER, 1);
        Community.waitText(home, FRIED_RICE);
        List<String> texts = Community.texts(home);
        // The fried rice story, which the seed gives more likes, now comes before the omelette
        // story.
        assertTrue(texts.indexOf(FRIED_RICE) < texts.indexOf(OMELETTE));
    }
}
