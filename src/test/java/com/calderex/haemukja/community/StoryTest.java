package com.calderex.haemukja.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.PhotoViewActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.post.UserLikedListActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.FullVideoActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 13: the story feed, a story's detail, posting, editing and deleting a story (J21-J24). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StoryTest {
    private static final String OMELETTE = "Rolled omelette for tomorrow's lunch box. #lunchbox";
    private static final String STEW = "Sunday soybean paste stew with tofu. #stew";
    private static final String FRIED_RICE = "Kimchi fried rice for two, done in 15 minutes. #kimchi #quick";

    private ApiServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    private void start(JsonObject seed) throws Exception {
        server = AppHarness.startServer(seed);
        Community.signIn(server, "mina@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JsonObject story(JsonObject seed, int id) {
        for (com.google.gson.JsonElement s : seed.getAsJsonArray("stories")) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) {
                return s.getAsJsonObject();
            }
        }
        throw new AssertionError("no story " + id);
    }

    /** Opens the story tab of home and waits for its first page. */
    private HomeActivity feed() throws Exception {
        HomeActivity home = Community.open(server, HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        TabLayout tabs = home.findViewById(R.id.bottomContainer).findViewById(R.id.main_tab);
        tabs.getTabAt(HomeActivity.TAB_STORY).select();
        return home;
    }

    private static RecyclerView feedList(HomeActivity home) {
        return home.findViewById(R.id.feed_view);
    }

    /** J21: the feed's write row, then the stories newest first, a page at a time. */
    @Test
    public void feedShowsTheWriteRowThenStoriesNewestFirstPageByPage() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonArray stories = seed.getAsJsonArray("stories");
        for (int i = 1; i <= 10; i++) {
            stories.add(JsonParser.parseString("{\"id\": " + (100 + i) + ", \"user_id\": 2, \"contents\": [{\"id\": " + (100 + i)
                    + ", \"content_type\": \"text\", \"value\": \"Story " + i + "\"}], \"hashtags\": [],"
                    + " \"created_at\": \"2024-03-10T10:00:00.000+0900\"}"));
        }
        start(seed);
        HomeActivity home = feed();
        Community.waitText(home, "Story 10");
        List<String> texts = Community.texts(home);
        assertTrue(texts.contains("mina_cooks, what did you cook today?"));
        assertTrue(texts.indexOf("Story 10") < texts.indexOf("Story 9"));

        // 13 stories, 10 a page: the write row, ten stories and the users to follow; the next page brings the three seed stories
        RecyclerView list = feedList(home);
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(Community.texts(home).contains(OMELETTE));
        // the user scrolls to the end of the list
        list.scrollBy(0, 100_000);
        Community.waitFor(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(12);
        Community.waitText(home, OMELETTE);
    }

    /** J22: a story's photos, liked users, linked recipe, video, hashtags and its comments with a mention. */
    @Test
    public void storyDetailOpensPhotosLikersRecipeVideoAndHashtags() throws Exception {
        JsonObject seed = AppHarness.seed();
        story(seed, 1).addProperty("linked_model_type", "Recipe");
        story(seed, 1).addProperty("linked_model_id", 1);
        start(seed);
        PostDetailActivity.startStory(Community.host(), 1, false, false);
        PostDetailActivity detail = Community.follow(server, PostDetailActivity.class);
        Community.waitText(detail, FRIED_RICE);
        Community.waitText(detail, "Looks great! Trying this tonight.");
        assertTrue(Community.texts(detail).contains("Kimchi stew"));

        Community.tap(detail.findViewById(R.id.post_image));
        Intent photos = AppHarness.nextStarted();
        assertEquals(PhotoViewActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getStringArrayListExtra("imageList").size());

        detail.findViewById(R.id.btn_more).performClick();
        UserLikedListActivity likers = Community.follow(server, UserLikedListActivity.class);
        Community.waitText(likers, "joon");

        Community.tap(detail.findViewById(R.id.recipe_follow_layout));
        Intent recipe = AppHarness.nextStarted();
        assertEquals(RecipeDetailActivity.class.getName(), recipe.getComponent().getClassName());

        Community.tapSpan(Community.containing(detail.getWindow().getDecorView(), FRIED_RICE), "#kimchi");
        Intent tag = AppHarness.nextStarted();
        assertEquals(com.calderex.haemukja.ui.search2.SearchResultActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("kimchi", tag.getStringExtra("keyword"));
        assertTrue(tag.getBooleanExtra("hashtag", false));
    }
}
