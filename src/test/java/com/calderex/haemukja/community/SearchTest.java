/*
 * Drives the app's two search flows end to end against a local ApiServer seeded for each test,
 * with a user already signed in. Each test opens a screen through Community, types or taps as a
 * user would, follows the activity the app starts next, and waits for texts that the server's
 * answers put on screen. It then checks the server's store for side effects such as keyword counts
 * and follows. The server field is the only state the tests share: it is set before each test,
 * replaced in the retry test and stopped after.
 */
package com.calderex.haemukja.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.search.BaseFoodActivity;
import com.calderex.haemukja.ui.search2.SearchActivity;
import com.calderex.haemukja.ui.search2.SearchResultActivity;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Searching recipes, hashtags, ingredients, stories, users and products. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SearchTest {
    /**
     * Reassigned to the restarted server in the retry test, so tearDown stops whichever server is
     * live.
     */
    private ApiServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // A fresh seeded store for each test keeps keyword counts and follows from leaking between
        // tests. Signing in comes before any screen opens, so every screen below starts signed in.
        server = AppHarness.startServer(AppHarness.seed());
        Community.signIn(server, "mina@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Scans the search_keywords rows one by one for an exact, case-sensitive match of the keyword,
     * and returns null when no row matches.
     */
    private JsonObject keyword(String keyword) {
        for (com.google.gson.JsonElement k : server.store().list("search_keywords")) {
            if (keyword.equals(k.getAsJsonObject().get("keyword").getAsString())) {
                return k.getAsJsonObject();
            }
        }
        return null;
    }

    /** The search button of home, popular keywords, suggestions while typing, results, and the keyword kept. */
    @Test
    public void searchBoxSuggestsWhileTypingAndKeepsTheKeywordSearched() throws Exception {
        HomeActivity home = Community.open(server, HomeActivity.class, new Intent(app, HomeActivity.class));
        home.findViewById(R.id.fab_search_btn).performClick();
        // follow fails unless the click started the search2 SearchActivity, then builds that
        // screen.
        SearchActivity search = Community.follow(server, SearchActivity.class);
        // popular keywords from the server's counts; no recent keyword yet
        Community.waitText(search, "kimchi stew");
        assertEquals(View.VISIBLE, search.findViewById(R.id.recent_keyword_empty).getVisibility());

        ((EditText) search.findViewById(R.id.search_edit)).setText("kim");
        // Typing a prefix brings up suggestions, and both the keyword and a recipe title
        // containing it must show before the suggestion is tapped.
        Community.waitText(search, "kimchi");
        assertTrue(Community.texts(search).contains("Kimchi stew"));
        Community.tap(search, "kimchi");

        SearchResultActivity result = Community.follow(server, SearchResultActivity.class);
        Community.waitText(result, "Kimchi stew");
        assertEquals("kimchi", result.getSupportActionBar().getTitle());
        // Tapping the suggestion counts as one search, so once the results show, the store's row
        // for kimchi reads a count of 1.
        assertEquals(1, keyword("kimchi").get("count").getAsInt());

        // the keyword stays among the recent ones for the next search
        SearchActivity again = Community.open(server, SearchActivity.class, new Intent(app, SearchActivity.class));
        // A new SearchActivity instance reads the recent list again. Seeing kimchi here, with the
        // empty view GONE, shows the keyword outlived the screen that searched it.
        Community.waitText(again, "kimchi");
        assertEquals(View.GONE, again.findViewById(R.id.recent_keyword_empty).getVisibility());
    }

    /** The recipe search screen's popular keyword opens the result list of that keyword. */
    @Test
    public void recipeSearchPopularKeywordOpensItsResultList() throws Exception {
        // The recipe search is the SearchActivity in the ui.search package, not the imported
        // search2 one, hence the full names.
        com.calderex.haemukja.ui.search.SearchActivity search = recipeSearch();
        Community.waitText(search, "pasta");
        Community.tap(search, "pasta");

        com.calderex.haemukja.ui.search.SearchResultActivity result =
                Community.follow(server, com.calderex.haemukja.ui.search.SearchResultActivity.class);
        Community.waitText(result, "One pan, fifteen minutes");
        assertEquals("pasta", result.getSupportActionBar().getTitle());
        // The warm-pot recipe must be absent, which shows the list is filtered by the keyword and
        // is not the full recipe list.
        assertFalse(Community.texts(result).contains("A warm pot for cold nights"));
        assertEquals(10, keyword("pasta").get("count").getAsInt());
    }

    /** Empty keyword: neither search box starts a search for a blank keyword. */
    @Test
    public void blankKeywordStartsNoSearch() throws Exception {
        SearchActivity search = Community.open(server, SearchActivity.class, new Intent(app, SearchActivity.class));
        EditText box = search.findViewById(R.id.search_edit);
        // The text is only spaces, so the box has to treat it as blank, just like the empty text
        // given to the recipe box below.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        com.calderex.haemukja.ui.search.SearchActivity recipes = recipeSearch();
        ((EditText) recipes.findViewById(R.id.search_edit)).setText("");
        recipes.findViewById(R.id.search_button).performClick();
        Community.waitFor(() -> true);
        // Neither blank attempt may start an activity. The screens above were built directly, so
        // nextStarted has nothing queued from them.
        assertNull(AppHarness.nextStarted());
    }

    /** A hashtag lists the recipes tagged with it; a keyword that matches nothing shows the empty message. */
    @Test
    public void hashtagListsTaggedRecipesAndNoResultShowsTheEmptyMessage() throws Exception {
        // as a hashtag row of the magazine starts it
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Passing true marks the word as a hashtag, which the title below shows with a leading #.
        com.calderex.haemukja.ui.search.SearchResultActivity.start(host, "quick", true);
        com.calderex.haemukja.ui.search.SearchResultActivity tagged =
                Community.follow(server, com.calderex.haemukja.ui.search.SearchResultActivity.class);
        Community.waitText(tagged, "Leftover rice, five minutes");
        List<String> texts = Community.texts(tagged);
        assertEquals("#quick", tagged.getSupportActionBar().getTitle());
        assertTrue(texts.contains("One pan, fifteen minutes"));
        assertFalse(texts.contains("A warm pot for cold nights"));

        // Passing false searches durian as a plain keyword. Nothing in the seed matches it, so the
        // screen shows the empty message formatted with the keyword.
        com.calderex.haemukja.ui.search.SearchResultActivity.start(host, "durian", false);
        com.calderex.haemukja.ui.search.SearchResultActivity none =
                Community.follow(server, com.calderex.haemukja.ui.search.SearchResultActivity.class);
        Community.waitText(none, app.getString(R.string.search_result_empty_message, "durian"));
    }

    /** A hashtag search whose first load failed searches the hashtag again on retry. */
    @Test
    public void aFailedHashtagSearchRetriesAsTheHashtag() throws Exception {
        // says "quick" but is not tagged #quick
        JsonObject untagged = server.store().find("recipes", 2).deepCopy();
        // Without its id the copy goes in as another recipe. Its title contains quick, so it would
        // appear only if the retry searched the word as plain text rather than as the hashtag.
        untagged.remove("id");
        untagged.addProperty("title", "Quick greens");
        server.store().insert("recipes", untagged);
        // The port and the data are saved before stopping, so the restarted server answers on the
        // same port with the same recipes, the inserted one included.
        int port = server.port();
        String seedJson = server.store().data().toString();
        server.stop();
        // With the server down, the first load fails and the screen offers the retry text instead
        // of results.
        com.calderex.haemukja.ui.search.SearchResultActivity.start(Community.host(), "quick", true);
        com.calderex.haemukja.ui.search.SearchResultActivity tagged =
                Community.follow(server, com.calderex.haemukja.ui.search.SearchResultActivity.class);
        String retry = app.getString(R.string.retry);
        Community.waitText(tagged, retry);

        server = ApiServer.start(seedJson, port);
        Community.tap(tagged, retry);
        Community.waitText(tagged, "Leftover rice, five minutes");
        List<String> texts = Community.texts(tagged);
        assertEquals("#quick", tagged.getSupportActionBar().getTitle());
        assertTrue(texts.contains("One pan, fifteen minutes"));
        assertFalse(texts.toString(), texts.contains("Quick greens"));
        assertFalse(tagged.isFinishing());
    }

    /** Ingredients picked on the ingredient screen find the recipes that use them. */
    @Test
    public void pickedIngredientsFindRecipesThatUseThem() throws Exception {
        com.calderex.haemukja.ui.search.SearchActivity search = recipeSearch();
        search.findViewById(R.id.ingredient_search_button).performClick();
        BaseFoodActivity basefoods = Community.follow(server, BaseFoodActivity.class);
        Community.waitText(basefoods, "Spinach");
        // Tapping the ingredient picks it. The filter button then starts the result screen for the
        // picked ingredients, titled with the ingredient's name.
        Community.tap(basefoods, "Spinach");
        basefoods.findViewById(R.id.ingredient_filter_search_button).performClick();

        com.calderex.haemukja.ui.search.SearchResultActivity result =
                Community.follow(server, com.calderex.haemukja.ui.search.SearchResultActivity.class);
        Community.waitText(result, "Greens in ten minutes");
        assertEquals("Spinach", result.getSupportActionBar().getTitle());
        assertFalse(Community.texts(result).contains("A warm pot for cold nights"));
    }

    /** The story, user and product tabs of a keyword; a story opens its detail, a user is followed. */
    @Test
    public void keywordFindsStoriesProductsAndUsersToFollow() throws Exception {
        SearchActivity search = Community.open(server, SearchActivity.class, new Intent(app, SearchActivity.class));
        search(search, "soy");
        SearchResultActivity soy = Community.follow(server, SearchResultActivity.class);
        Community.waitText(soy, "Aged Soy Sauce 500ml");
        // Both the product and a story found by the same keyword must show before the story is
        // tapped.
        Community.waitText(soy, "Sunday soybean paste stew with");
        Community.tap(soy, "Sunday soybean paste stew with");
        // Tapping the story only starts PostDetailActivity. The test reads that intent and checks
        // it carries story id 2, without building the detail screen.
        Intent detail = AppHarness.nextStarted();
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        // The same search screen is reused for a second keyword, which finds a user shown with a
        // follow button.
        search(search, "joon");
        SearchResultActivity joon = Community.follow(server, SearchResultActivity.class);
        Community.waitText(joon, app.getString(R.string.follow));
        // following(1, 2) is false before the tap. Once tapped, the store is polled until a row
        // with follower 1 and followee 2 appears.
        assertFalse(following(1, 2));
        Community.tap(joon, app.getString(R.string.follow));
        Community.waitFor(() -> following(1, 2));
    }

    /** The recipe search screen, as the card group "more" screen opens it. */
    private com.calderex.haemukja.ui.search.SearchActivity recipeSearch() {
        return Community.open(server, com.calderex.haemukja.ui.search.SearchActivity.class,
                new Intent(app, com.calderex.haemukja.ui.search.SearchActivity.class));
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.search_edit);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Rescans the follows rows on every call, so it works as a polling condition for waitFor.
     */
    private boolean following(int follower, int followee) {
        for (com.google.gson.JsonElement f : server.store().list("follows")) {
            JsonObject o = f.getAsJsonObject();
            if (o.get("follower_id").getAsInt() == follower && o.get("followee_id").getAsInt() == followee) {
                return true;
            }
        }
        return false;
    }
}
