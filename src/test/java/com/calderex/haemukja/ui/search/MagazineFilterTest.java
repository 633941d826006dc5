/*
 * Checks the themed magazine list that opens from the search screen. setUp adds three extra
 * filters to the seed's init object and two more "video" entries to the magazines before the
 * server starts, so the "Video recipes" theme holds three entries. openTheme signs in, opens
 * search, waits for the theme's label, clicks its parent view and builds the activity from the
 * intent that click started. Each spinner change reloads the list asynchronously, so pick changes
 * the selection and then polls the row names until they equal the expected list. The tests find
 * the extra-filter spinner as the bar's first child and the ordering spinner as its second.
 */
package com.calderex.haemukja.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.home.SignedIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A themed magazine list from the search screen, with the init lists' extra filters and orderings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MagazineFilterTest {
    private ApiServer server;

    @Before
    public void setUp() {
        JsonObject seed = AppHarness.seed();
        JsonObject init = seed.getAsJsonObject("init");
        // These go into init before the server starts, because the screens read the init lists the
        // app kept at launch. Their order sets the spinner positions the tests use: 0 is "all", 1
        // is "quick" and 2 is "sweet". Gson's parseString is lenient, so the single quotes and
        // unquoted keys are accepted.
        init.add("magazine_extra_filters", JsonParser.parseString("[{key:'all', value:'All', empty_message:'No recipes here yet.'},"
                + "{key:'quick', value:'Quick ones', empty_message:'Nothing quick yet.'},"
                + "{key:'sweet', value:'Sweets', empty_message:'No sweets yet.'}]"));
        // the "video" theme: the video recipe (entry 3) and two more
        seed.getAsJsonArray("magazines").add(JsonParser.parseString("{id:21, link_type:'recipe', link_value:4, filters:['video'], extra_filters:['quick']}"));
        // Entry 22 carries no extra_filters, so under "quick" only entry 21 is left, which gives
        // the single row expected after picking position 1.
        seed.getAsJsonArray("magazines").add(JsonParser.parseString("{id:22, link_type:'recipe', link_value:1, filters:['video']}"));
        server = AppHarness.startServer(seed);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signed in and launched (which keeps the init lists), the search screen taps the theme's filter. */
    private MagazineFilterActivity openTheme(String name) throws Exception {
        SignedIn.launch(server, 1);
        SearchActivity search = SignedIn.open(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        View filters = search.findViewById(R.id.magazine_filters);
        // The filter labels appear only once search has loaded, so wait up to 10 seconds before
        // looking the label up again to click it.
        SignedIn.await(() -> SignedIn.text(filters, name) != null, 10_000);
        ((View) SignedIn.text(filters, name).getParent()).performClick();
        // The activity is built from the intent that the click started, so it gets whatever extras
        // the search screen put on that intent.
        return SignedIn.open(MagazineFilterActivity.class, SignedIn.started());
    }

    private static List<String> names(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        // Counts come from the adapter, and each position is read through SignedIn.row, so every
        // entry is read and not only the rows already on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) SignedIn.row(list, i).findViewById(R.id.magazine_item_name)).getText().toString());
        }
        return names;
    }

    private static void pick(Spinner spinner, int position, RecyclerView list, List<String> expected) throws Exception {
        spinner.setSelection(position);
        // names can throw while rows are being rebound, and the lambda cannot pass that on, so a
        // failure counts as not matching yet and polling goes on for up to 5 seconds.
        SignedIn.await(() -> {
            try {
                return names(list).equals(expected);
            } catch (Exception e) {
                return false;
            }
        }, 5_000);
    }

    @Test
    public void aThemeListsItsEntriesAndTheExtraFilterAndOrderingReloadIt() throws Exception {
        MagazineFilterActivity activity = openTheme("Video recipes");
        assertEquals("Video recipes", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.main_recyclerview);
        // Three rows: the video recipe from the seed plus entries 21 and 22.
        SignedIn.awaitRows(list, 3);
        // newest entry first
        assertEquals(Arrays.asList("Kimchi stew", "Egg fried rice", "Tomato pasta"), names(list));

        View bar = activity.findViewById(R.id.magazine_filter_bar);
        // The spinners are taken by child index, so reordering the bar's children would break both
        // casts.
        Spinner extras = (Spinner) ((android.view.ViewGroup) bar).getChildAt(0);
        Spinner orderings = (Spinner) ((android.view.ViewGroup) bar).getChildAt(1);
        // "Popular": most scrapped, then most viewed
        pick(orderings, 1, list, Arrays.asList("Tomato pasta", "Kimchi stew", "Egg fried rice"));
        // "Quick ones" is applied while "Popular" is still selected and leaves only entry 21,
        // whose recipe is the one expected.
        pick(extras, 1, list, Arrays.asList("Egg fried rice"));
    }

    @Test
    public void anExtraFilterWithNothingInItShowsItsEmptyMessage() throws Exception {
        MagazineFilterActivity activity = openTheme("Video recipes");
        RecyclerView list = activity.findViewById(R.id.main_recyclerview);
        SignedIn.awaitRows(list, 3);
        Spinner extras = (Spinner) ((android.view.ViewGroup) activity.findViewById(R.id.magazine_filter_bar)).getChildAt(0);
        // Position 2 is "Sweets", which no entry carries. The screen shows that filter's own
        // empty_message as a toast and empties the list, so the row count drops to 0.
        extras.setSelection(2);
        SignedIn.await(() -> "No sweets yet.".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
