/*
 * Drives the video recipe screen of recipe 3, the seed's third recipe, in Robolectric against a
 * local ApiServer. Before the server starts, setUp gives that recipe an icook link and puts a
 * purchase link in its first step. It then opens home as user 1 and opens the video screen from
 * it. Every test waits until the fragment tagged "detailTipFragment" has a view. The tests read
 * the activity's own fields (title, owner, video view, likes, buttons) and check the server's
 * store after scrapping.
 */
package com.calderex.haemukja.ui.recipevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.home.SignedIn;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A video recipe, its steps seeking the video, liking it, and the links out of it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecipeVideoTest {
    private ApiServer server;
    private RecipeVideoActivity video;

    @Before
    public void setUp() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonObject pasta = seed.getAsJsonArray("recipes").get(2).getAsJsonObject();
        pasta.addProperty("icook_url", "https://icook.example/recipes/3");
        // Only the first step carries a link, and its label and URL are expected on the activity's
        // purchase text and button.
        pasta.getAsJsonArray("directions").get(0).getAsJsonObject()
                .addProperty("content", "Boil the pasta. [Buy spaghetti](https://shop.example/spaghetti)");
        server = AppHarness.startServer(seed);
        // as the feed's video row opens it
        RecipeVideoActivity.start(SignedIn.launchHome(server, 1), 3, false);
        video = SignedIn.open(RecipeVideoActivity.class, SignedIn.started());
        // The tips fragment is added and inflated after loading, so both the fragment and its view
        // are awaited before any test looks inside it.
        SignedIn.await(() -> video.getSupportFragmentManager().findFragmentByTag("detailTipFragment") != null
                && video.getSupportFragmentManager().findFragmentByTag("detailTipFragment").getView() != null, 10_000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aVideoRecipePlaysItsVideoAndItsStepsSeekIt() throws Exception {
        assertEquals("One pan, fifteen minutes", video.recipeTitle.getText().toString());
        assertEquals("by Joon Lee", video.ownerName.getText().toString());
        // The video address is the server's base URL joined with the seed's video path, so the
        // player streams from the test server.
        assertEquals(server.baseUrl() + "seed-videos/tomato-pasta-720.mp4", video.recipeVideoview.getVideoUri().toString());

        // the tips page lists the steps with the time each starts at
        ViewGroup steps = video.getSupportFragmentManager().findFragmentByTag("detailTipFragment").getView()
                .findViewById(R.id.cookingOrderLayout);
        View second = null;
        // The row whose seek-time label reads "0:40" is looked up by its text rather than by
        // position. If several rows matched, the last would be kept.
        for (int i = 0; i < steps.getChildCount(); i++) {
            if ("0:40".contentEquals(((TextView) steps.getChildAt(i).findViewById(R.id.video_seekTime)).getText())) {
                second = steps.getChildAt(i);
            }
        }
        assertTrue(SignedIn.texts(second).contains("Cook the tomato and garlic into a sauce."));
        second.findViewById(R.id.videoLayout).performClick();
        // The seek bar's progress reaching 40 for a 0:40 step shows that the step click seeks the
        // player to 40 seconds.
        SignedIn.await(() -> video.recipeVideoview.getSeekBar().getProgress() == 40, 5_000);
        assertEquals("0:40", video.recipeVideoview.getCurrentPositionView().getText().toString());
    }

    @Test
    public void scrappingAndUnscrappingTheVideoRecipe() throws Exception {
        // The likes view is both the button and the count; the label changes only after the server
        // answers, so the test waits for it.
        video.likes.performClick();
        SignedIn.await(() -> "1".contentEquals(video.likes.getText()), 5_000);
        assertTrue(video.likes.isSelected());
        assertEquals(1, server.store().find("recipes", 3).get("bookmarks_count").getAsInt());

        video.likes.performClick();
        SignedIn.await(() -> "0".contentEquals(video.likes.getText()), 5_000);
        assertFalse(video.likes.isSelected());
        assertEquals(0, server.store().find("recipes", 3).get("bookmarks_count").getAsInt());
    }

    @Test
    public void theIcookPageOpensInTheAppAndTheFirstStepsLinkInTheBrowser() throws Exception {
        // The icook button opens IcookWebActivity inside the app with the seed's link in the "url"
        // extra. The purchase button, by contrast, hands its link to a browser.
        video.btnPlayIcook.performClick();
        Intent icook = SignedIn.started();
        assertEquals(IcookWebActivity.class.getName(), icook.getComponent().getClassName());
        assertEquals("https://icook.example/recipes/3", icook.getStringExtra("url"));

        assertEquals("Buy spaghetti", video.materialPurchaseText.getText().toString());
        video.purchaseButton.performClick();
        Intent browser = SignedIn.started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://shop.example/spaghetti", browser.getDataString());
    }

    /** A single recommendation still fits the two-column grid (one row). */
    @Test
    public void aSingleRecommendationFillsOneRowOfTheGrid() throws Exception {
        // With recipes 1 and 2 deleted, the grid waits until it has exactly one child, which must
        // be the one remaining recommendation.
        server.store().delete("recipes", 1);
        server.store().delete("recipes", 2);
        // A second video screen for the same recipe is started from the first, so its tips and
        // recommendations are fetched again from the changed store.
        RecipeVideoActivity.start(video, 3, false);
        RecipeVideoActivity again = SignedIn.open(RecipeVideoActivity.class, SignedIn.started());
        SignedIn.await(() -> {
            View tips = again.getSupportFragmentManager().findFragmentByTag("detailTipFragment").getView();
            return tips != null && ((ViewGroup) tips.findViewById(R.id.recommend_recipe_grid)).getChildCount() == 1;
        }, 10_000);
        View tips = again.getSupportFragmentManager().findFragmentByTag("detailTipFragment").getView();
        assertTrue(SignedIn.texts(tips.findViewById(R.id.recommend_recipe_grid)).contains("Leftover rice, five minutes"));
    }
}
