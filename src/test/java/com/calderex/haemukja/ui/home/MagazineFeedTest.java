/*
 * Tests the home screen's magazine feed, reached through the second tab of HomeMainFragment,
 * against a local ApiServer built per test from the shipped seed plus extra JSON feed entries.
 * seed strips time filters and appends entries, and openFeed selects the tab and waits for a given
 * number of rows. The tests then tell rows apart by the views they contain, click them, and check
 * the started intents with assertTarget. Further tests change the server or the screen midway and
 * check what the feed, its card groups or the started screens show afterwards.
 */
package com.calderex.haemukja.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.ui.foodmenu.FoodMenuActivity;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;
import com.calderex.haemukja.ui.search.SearchResultActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home magazine feed, its row kinds and paging, and a card group's "more" list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MagazineFeedTest {
    /**
     * Assigned inside each test, and again when a test restarts it. tearDown stops whichever
     * instance is current, and skips the stop when none was started.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The shipped seed, with every entry shown at any time of day, and these extra feed entries. */
    private static JsonObject seed(String... entries) {
        JsonObject seed = AppHarness.seed();
        JsonArray magazines = seed.getAsJsonArray("magazines");
        for (JsonElement e : magazines) {
            // With time_filters removed, no entry depends on the clock, so the row counts the
            // tests wait for do not vary with the time of day.
            e.getAsJsonObject().remove("time_filters");
        }
        for (String entry : entries) {
            // Entries can use unquoted keys and single quotes because Gson's JsonParser reads
            // leniently.
            magazines.add(JsonParser.parseString(entry));
        }
        return seed;
    }

    /** Opens home and the "made magazine" tab, and waits for the feed. */
    private static RecyclerView openFeed(HomeActivity home, int rows) throws Exception {
        // Index 1 of main_tab is the magazine tab; the feed fragment's list is looked up after
        // selecting it.
        HomeMainFragment main = SignedIn.fragment(home, HomeMainFragment.class);
        ((TabLayout) main.getView().findViewById(R.id.main_tab)).getTabAt(1).select();
        RecyclerView list = SignedIn.fragment(home, MagazineFragment.class).getView().findViewById(R.id.main_recyclerview);
        SignedIn.awaitRows(list, rows);
        return list;
    }

    /**
     * Three extra entries, with blog, search and hashtag links, bring the feed to 10 rows. Each
     * row kind is recognised by a view id, and the intent it starts is stored under a key that the
     * assertions below read back.
     */
    @Test
    public void eachRowKindOfTheFeedOpensItsTarget() throws Exception {
        server = AppHarness.startServer(seed(
                "{id:7, link_type:'blog', link_value:1, item_name:'Fried rice story', item_title:'From a reader', main_theme:'Stories'}",
                "{id:8, link_type:'search', link_value:'stew', item_name:'Recipes of 2024', main_theme:'Search'}",
                "{id:9, link_type:'hashtag', link_value:'speedy', item_name:'Five minute dishes', main_theme:'Tags'}"));
        HomeActivity home = SignedIn.launchHome(server, 1);
        RecyclerView list = openFeed(home, 10);

        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = SignedIn.row(list, i);
            List<String> texts = SignedIn.texts(row);
            // The checks run in this order, so a row holding several of these ids counts as the
            // first kind matched; plain entries are keyed by their shown name.
            if (row.findViewById(R.id.pageNumber) != null) {
                assertTrue(texts.toString(), texts.contains("Week 10 dinners"));
                row.findViewById(R.id.image).performClick();
                opened.put("weekly plan", SignedIn.started());
            } else if (row.findViewById(R.id.btn_cardmore) != null) {
                assertTrue(texts.toString(), texts.contains("Quick dinners"));
                // the first card of the tile row, then its "more"
                RecyclerView cards = row.findViewById(R.id.recyclerview);
                // Two starts are recorded from this row: the first card of the tile list, then its
                // more button.
                cards.getChildAt(0).performClick();
                opened.put("tile card", SignedIn.started());
                row.findViewById(R.id.btn_cardmore).performClick();
                opened.put("more", SignedIn.started());
            } else if (row.findViewById(R.id.viewpager_indicator) != null) {
                ((ViewGroup) row.findViewById(R.id.viewpager)).getChildAt(0).performClick();
                opened.put("banner card", SignedIn.started());
            } else if (row.findViewById(R.id.magazine_item_name) != null) {
                String name = ((TextView) row.findViewById(R.id.magazine_item_name)).getText().toString();
                row.performClick();
                opened.put(name, SignedIn.started());
            }
        }

        // Seed recipes 1 to 4 open the detail screen, except recipe 3, which opens the video
        // screen.
        assertTarget(opened.get("Kimchi stew"), RecipeDetailActivity.class, "id", 1);
        assertTarget(opened.get("Spinach side dish"), RecipeDetailActivity.class, "id", 2);
        assertTarget(opened.get("Tomato pasta"), RecipeVideoActivity.class, "id", 3);
        assertTarget(opened.get("Egg fried rice"), RecipeDetailActivity.class, "id", 4);
        assertTarget(opened.get("Fried rice story"), PostDetailActivity.class, "id", 1);
        assertTarget(opened.get("Recipes of 2024"), SearchResultActivity.class, "query", "stew");
        // A default of true that comes back false shows the extra was set to false, not left out;
        // the hashtag entry is checked the opposite way.
        assertFalse(opened.get("Recipes of 2024").getBooleanExtra("hashtag", true));
        assertTarget(opened.get("Five minute dishes"), SearchResultActivity.class, "query", "speedy");
        assertTrue(opened.get("Five minute dishes").getBooleanExtra("hashtag", false));
        // The plan's id is compared as the String "1", not the Integer 1 used for recipes, because
        // assertTarget compares with equals.
        assertTarget(opened.get("weekly plan"), FoodMenuActivity.class, "id", "1");
        // the cards route through LaunchActivity.openTarget: recipe 4, and the plan's haemukja:// link
        assertTarget(opened.get("tile card"), RecipeDetailActivity.class, "id", 4);
        // a card is no push: the recipe is not opened as one
        assertFalse(opened.get("tile card").getBooleanExtra("back_to_home", true));
        assertTarget(opened.get("banner card"), FoodMenuActivity.class, "id", "1");
        assertTarget(opened.get("more"), CardMoreActivity.class, "card_group_id", 1);
    }

    /**
     * Group 3, whose display type is NONE, is linked from a new first feed entry, so it is laid
     * out before the other rows, and 9 rows are still expected.
     */
    @Test
    public void aCardGroupOfNoKnownDisplayTypeLeavesTheRestOfTheFeedShowing() throws Exception {
        JsonObject seed = seed();
        seed.getAsJsonArray("card_groups").add(JsonParser.parseString(
                "{id:3, title:'Odd group', display_type:'NONE', cards:[{card_id:9, linked_model_type:'Recipe', linked_model_id:2}]}"));
        // first in the feed, so it is laid out with the rows after it
        JsonArray magazines = seed.getAsJsonArray("magazines");
        // A new array is built so the odd group's entry comes before all of the seed's entries,
        // and it then replaces the seed's list.
        JsonArray reordered = new JsonArray();
        reordered.add(JsonParser.parseString("{id:7, link_type:'card_group', link_value:3}"));
        reordered.addAll(magazines);
        seed.add("magazines", reordered);
        server = AppHarness.startServer(seed);
        RecyclerView list = openFeed(SignedIn.launchHome(server, 1), 9);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.addAll(SignedIn.texts(SignedIn.row(list, i)));
        }
        // Texts from a plain recipe row, the tile group and the last recipe must all still appear.
        assertTrue(shown.toString(), shown.contains("Kimchi stew") && shown.contains("Quick dinners") && shown.contains("Egg fried rice"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUntilTheLast() throws Exception {
        // Fifteen extra recipe entries, ids 10 to 24, alternate between recipes 1 and 2: i % 2 of
        // 0 gives 1, and 1 gives 2. Each has its own theme text.
        String[] more = new String[15];
        for (int i = 0; i < more.length; i++) {
            more[i] = "{id:" + (10 + i) + ", link_type:'recipe', link_value:" + (1 + i % 2) + ", main_theme:'More " + i + "'}";
        }
        server = AppHarness.startServer(seed(more));
        RecyclerView list = openFeed(SignedIn.launchHome(server, 1), 10);
        // page 1: the weekly plans row and 9 entries (and the header of one, when it is among them)
        assertTrue(list.getAdapter().getItemCount() <= 11);
        // then 10 and 2 more: 1 plans row + 21 entries + 1 header
        for (int page = 2; page <= 3; page++) {
            // The count is read before each scroll, so the wait ends only when that page's rows
            // have arrived; scrolling by 100,000 pixels reaches the end however tall the rows are.
            int before = list.getAdapter().getItemCount();
            list.scrollBy(0, 100_000);
            SignedIn.await(() -> list.getAdapter().getItemCount() > before, 5_000);
        }
        assertEquals(23, list.getAdapter().getItemCount());
    }

    /**
     * The home intent is made while the server runs, then the server stops, so the feed's first
     * load fails and shows the retry text.
     */
    @Test
    public void aFailedFirstLoadOffersRetryWhichLoadsTheFeed() throws Exception {
        server = AppHarness.startServer(seed());
        // Port and seed JSON are kept so the server can come back at the same address.
        int port = server.port();
        String seedJson = AppHarness.seed().toString();
        Intent home = SignedIn.launch(server, 1);
        server.stop();

        HomeActivity activity = SignedIn.open(HomeActivity.class, home);
        HomeMainFragment main = SignedIn.fragment(activity, HomeMainFragment.class);
        ((TabLayout) main.getView().findViewById(R.id.main_tab)).getTabAt(1).select();
        View feed = SignedIn.fragment(activity, MagazineFragment.class).getView();
        String retry = activity.getString(R.string.retry);
        SignedIn.await(() -> SignedIn.text(feed, retry) != null, 10_000);

        server = haemukjaserver.ApiServer.start(seedJson, port);
        // The retry text is looked up again after the restart and clicked; once rows appear,
        // loading_view must be GONE.
        SignedIn.text(feed, retry).performClick();
        RecyclerView list = feed.findViewById(R.id.main_recyclerview);
        SignedIn.awaitRows(list, 5);
        assertEquals(View.GONE, feed.findViewById(R.id.loading_view).getVisibility());
    }

    /**
     * Kimchi stew is recipe 1. Its count view starts GONE with no bookmarks, turns VISIBLE showing
     * 1 after one tap, and hides again once the second tap brings the server's count back to 0.
     */
    @Test
    public void scrappingARecipeRowCountsOnTheServerAndShowsItsCount() throws Exception {
        server = AppHarness.startServer(seed());
        RecyclerView list = openFeed(SignedIn.launchHome(server, 1), 5);
        int position = 0;
        // Finds the row by its name rather than assuming a position.
        while (!SignedIn.texts(SignedIn.row(list, position)).contains("Kimchi stew")) {
            position++;
        }
        View row = SignedIn.row(list, position);
        TextView count = row.findViewById(R.id.main_scrab_count);
        assertEquals(View.GONE, count.getVisibility());

        row.findViewById(R.id.main_scrab_btn).performClick();
        SignedIn.await(() -> count.getVisibility() == View.VISIBLE, 5_000);
        assertEquals("1", count.getText().toString());
        assertEquals(1, server.store().find("recipes", 1).get("bookmarks_count").getAsInt());

        // The row is looked up again instead of reusing row, so the click reaches whichever view
        // holds that position after the first update.
        SignedIn.row(list, position).findViewById(R.id.main_scrab_btn).performClick();
        SignedIn.await(() -> server.store().find("recipes", 1).get("bookmarks_count").getAsInt() == 0, 5_000);
        TextView after = SignedIn.row(list, position).findViewById(R.id.main_scrab_count);
        SignedIn.await(() -> after.getVisibility() == View.GONE, 5_000);
    }

    /**
     * The first row with a more button is the Quick dinners tile group. Its more screen lists the
     * group's three cards in order, and each card opens its target.
     */
    @Test
    public void aCardGroupsMoreListShowsItsCardsAndOpensThem() throws Exception {
        server = AppHarness.startServer(seed());
        HomeActivity home = SignedIn.launchHome(server, 1);
        RecyclerView feed = openFeed(home, 5);
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            View row = SignedIn.row(feed, i);
            if (row.findViewById(R.id.btn_cardmore) != null) {
                row.findViewById(R.id.btn_cardmore).performClick();
                break;
            }
        }
        CardMoreActivity more = SignedIn.open(CardMoreActivity.class, SignedIn.started());
        RecyclerView list = more.findViewById(R.id.main_recyclerview);
        // two recipe cards and a text card, in the group's order
        SignedIn.awaitRows(list, 3);
        // The more screen's title is the group's title.
        assertEquals("Quick dinners", more.getSupportActionBar().getTitle().toString());
        assertTrue(SignedIn.texts(SignedIn.row(list, 0)).contains("Leftover rice, five minutes"));
        assertTrue(SignedIn.texts(SignedIn.row(list, 1)).contains("One pan, fifteen minutes"));

        // Card 0 links to recipe 4 on the detail screen, and card 1 to recipe 3 on the video
        // screen.
        SignedIn.row(list, 0).performClick();
        assertTarget(SignedIn.started(), RecipeDetailActivity.class, "id", 4);
        SignedIn.row(list, 1).performClick();
        assertTarget(SignedIn.started(), RecipeVideoActivity.class, "id", 3);
        // the text card's haemukja://search?v=kimchi, through LaunchActivity.openTarget
        ((ViewGroup) SignedIn.row(list, 2).findViewById(R.id.viewpager)).getChildAt(0).performClick();
        Intent search = SignedIn.started();
        assertTarget(search, SearchResultActivity.class, "query", "kimchi");
        // the link's keyword lists its recipes, as a typed keyword would
        SearchResultActivity result = SignedIn.open(SearchResultActivity.class, search);
        // The search for kimchi must list a recipe while the screen stays open.
        SignedIn.await(() -> SignedIn.texts(result.getWindow().getDecorView()).contains("A warm pot for cold nights"), 10_000);
        assertFalse(result.isFinishing());
    }

    /** A card group of the feed, as a bundle holds it: its cards come back from the parcel. */
    @Test
    public void aFeedCardGroupWithItsCardsSurvivesAParcel() throws Exception {
        // Items without cards have a null cards field, so the loop stops at the first item
        // carrying a card group.
        server = AppHarness.startServer(seed());
        RecyclerView feed = openFeed(SignedIn.launchHome(server, 1), 5);
        CardGroup group = null;
        for (int i = 0; group == null; i++) {
            group = ((MagazineListAdapter) feed.getAdapter()).getItem(i).cards;
        }
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(group, 0);
        // Rewinding to 0 is needed before reading, because writing leaves the position at the end
        // of the data.
        parcel.setDataPosition(0);
        CardGroup back = parcel.readParcelable(CardGroup.class.getClassLoader());
        assertEquals(group.title, back.title);
        // The card count must match, and so must each card's type, id and image URL, in order.
        assertEquals(group.cards.size(), back.cards.size());
        for (int i = 0; i < group.cards.size(); i++) {
            assertEquals(group.cards.get(i).linkedModelType, back.cards.get(i).linkedModelType);
            assertEquals(group.cards.get(i).linkedModelId, back.cards.get(i).linkedModelId);
            assertEquals(group.cards.get(i).imageUrl, back.cards.get(i).imageUrl);
        }
    }

    /** The "more" screen, brought forward for another group, shows that group. */
    @Test
    public void theMoreScreenBroughtForwardForAnotherGroupShowsThatGroup() throws Exception {
        // Home is launched first and the result unused. The more screen is then built directly for
        // group 1 and given group 2 through newIntent on the same activity.
        server = AppHarness.startServer(seed());
        SignedIn.launchHome(server, 1);
        ActivityController<CardMoreActivity> controller =
                Robolectric.buildActivity(CardMoreActivity.class, CardMoreActivity.intent(RuntimeEnvironment.getApplication(), 1)).setup();
        CardMoreActivity more = controller.get();
        SignedIn.awaitRows(more.findViewById(R.id.main_recyclerview), 3);

        controller.newIntent(CardMoreActivity.intent(RuntimeEnvironment.getApplication(), 2));
        // The title changing to group 2's "This week" shows the new group has loaded; its list
        // then holds exactly one card.
        SignedIn.await(() -> "This week".equals(String.valueOf(more.getSupportActionBar().getTitle())), 10_000);
        RecyclerView list = more.findViewById(R.id.main_recyclerview);
        SignedIn.awaitRows(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Fails with the screen's name when no intent was started, before the component is read. The
     * extra is compared with equals, so its type must match value's, such as Integer against
     * String.
     */
    private static void assertTarget(Intent intent, Class<?> screen, String key, Object value) {
        assertNotNull(screen.getSimpleName() + " not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(key));
    }
}
