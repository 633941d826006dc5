/*
 * Drives the weekly meal plan screen in Robolectric against a local ApiServer started from the
 * seed. Before the server starts, setUp gives the seed's first weekly recommendation a shop link,
 * and tearDown stops the server after each test, so every test begins from the same data. openPlan
 * signs user 1 in, opens home and then plan "1", and waits for its rows. Each test clicks through
 * the plan's header, its price list, or its comments, and checks both what the screen shows and
 * what the server's store now holds.
 */
package com.calderex.haemukja.ui.foodmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.comment.CommentListActivity;
import com.calderex.haemukja.ui.home.SignedIn;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A weekly meal plan, its ingredient prices, and liking and commenting on it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "ko")
public class FoodMenuTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        JsonObject seed = AppHarness.seed();
        // The link goes into the seed before startServer, so the plan served as week 1 carries the
        // URL that the price list's order button later hands to WebActivity.
        seed.getAsJsonArray("weekly_recommendations").get(0).getAsJsonObject().addProperty("link_url", "https://shop.example/weeks/1");
        server = AppHarness.startServer(seed);
    }

    @After
    public void tearDown() {
        // Each test starts its own server from a fresh seed, so bookmark and comment counts from
        // one test never reach the next.
        server.stop();
    }

    /** The plan, opened from home as the feed's weekly row opens it. */
    private FoodMenuActivity openPlan() throws Exception {
        // The built home activity is the context that starts the plan, and the plan id goes in as
        // the string "1". SignedIn.open then refuses any started intent that doesn't name
        // FoodMenuActivity.
        FoodMenuActivity.start(SignedIn.launchHome(server, 1), "1");
        FoodMenuActivity plan = SignedIn.open(FoodMenuActivity.class, SignedIn.started());
        RecyclerView list = plan.findViewById(R.id.recyclerview);
        // the plan's header, its three dishes and the footer
        SignedIn.awaitRows(list, 5);
        return plan;
    }

    /**
     * Row 0 is the header. SignedIn.row scrolls to it and forces layout until a holder exists, so
     * each call returns the view currently bound; the tests call it again after clicks instead of
     * keeping an old view.
     */
    private View header(FoodMenuActivity plan) throws Exception {
        return SignedIn.row(plan.findViewById(R.id.recyclerview), 0);
    }

    @Test
    public void aPlanListsItsDishesAndItsPriceListAddsUpTheProducts() throws Exception {
        FoodMenuActivity plan = openPlan();
        RecyclerView list = plan.findViewById(R.id.recyclerview);
        assertEquals("Week 10 dinners", plan.getSupportActionBar().getTitle().toString());
        assertTrue(SignedIn.texts(header(plan)).contains("A stew, a pasta and a side dish that share their shopping list."));
        // Rows 1 to 3 are the three dishes, with Monday's first.
        List<String> monday = SignedIn.texts(SignedIn.row(list, 1));
        assertTrue(monday.toString(), monday.contains("Monday") && monday.contains("Kimchi stew"));
        assertTrue(SignedIn.texts(SignedIn.row(list, 3)).contains("Spinach side dish"));

        plan.findViewById(R.id.materialPriceBtn).performClick();
        // The price button starts MaterialPriceActivity, which is built here from the intent the
        // plan started.
        MaterialPriceActivity prices = SignedIn.open(MaterialPriceActivity.class, SignedIn.started());
        RecyclerView rows = prices.findViewById(R.id.recyclerview);
        // Four rows: three products, then the footer with the total.
        SignedIn.awaitRows(rows, 4);
        // one package each, at the discounted price
        List<String> kimchi = SignedIn.texts(SignedIn.row(rows, 0));
        // Amounts are checked as shown under the "ko" qualifier, with thousands separators and a 원
        // suffix.
        assertTrue(kimchi.toString(), kimchi.contains("Aged kimchi 500g") && kimchi.contains("7,200원")
                && kimchi.contains("9,000원") && kimchi.contains("16,200원"));
        assertTrue(SignedIn.texts(SignedIn.row(rows, 1)).contains("2,500원"));
        View footer = SignedIn.row(rows, 3);
        assertEquals("18,700원", ((TextView) footer.findViewById(R.id.totalWeeklyRecipePrice)).getText().toString());

        // The order button sits in the footer row, not in the plan. Its extras are matched only
        // through toString, so the key holding the URL is not pinned.
        footer.findViewById(R.id.orderBtn).performClick();
        Intent shop = SignedIn.started();
        assertEquals(WebActivity.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getExtras().toString(), shop.getExtras().toString().contains("https://shop.example/weeks/1"));
    }

    @Test
    public void scrappingThePlanCountsOnTheServer() throws Exception {
        FoodMenuActivity plan = openPlan();
        TextView count = header(plan).findViewById(R.id.scrap_btn_count);
        // The seed starts the plan with no bookmarks.
        assertEquals("0", count.getText().toString());

        header(plan).findViewById(R.id.main_scrab_btn).performClick();
        // The label changes only after the server answers, so the test waits for it. The store
        // check then shows that the bookmark reached the server and not only the screen.
        SignedIn.await(() -> "1".contentEquals(count.getText()), 5_000);
        assertEquals(1, server.store().find("weekly_recommendations", 1).get("bookmarks_count").getAsInt());

        // A second click on the same button takes the bookmark back off, and both the label and
        // the server count return to 0.
        header(plan).findViewById(R.id.main_scrab_btn).performClick();
        SignedIn.await(() -> "0".contentEquals(count.getText()), 5_000);
        assertEquals(0, server.store().find("weekly_recommendations", 1).get("bookmarks_count").getAsInt());
    }

    @Test
    public void aCommentOnThePlanComesBackAsItsCount() throws Exception {
        FoodMenuActivity plan = openPlan();
        header(plan).findViewById(R.id.commentBtn).performClick();
        // The comment button starts its screen for a result, and the shadow records that request
        // instead of building the activity.
        ShadowActivity.IntentForResult asked = shadowOf(plan).getNextStartedActivityForResult();
        assertEquals("WeeklyRecommendation", asked.intent.getStringExtra("modelType"));
        assertEquals(1, asked.intent.getIntExtra("recipeId", 0));

        // The comment screen is built by hand from the recorded intent, which carries the model
        // type and the plan's id.
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, asked.intent).setup().get();
        // the plan's comments (none yet) are shown before the user types
        SignedIn.await(() -> comments.findViewById(R.id.loading_view).getVisibility() == View.GONE, 5_000);
        ((EditText) comments.findViewById(R.id.comment_content)).setText("Made the stew on Monday!");
        comments.findViewById(R.id.comment_submit).performClick();
        // The new comment must be stored with its text and linked to a WeeklyRecommendation, which
        // shows that the model type passed in the intent reaches the server.
        SignedIn.await(() -> server.store().all("comments").stream()
                .anyMatch(c -> "Made the stew on Monday!".equals(c.get("content").getAsString())
                        && "WeeklyRecommendation".equals(c.get("linked_model_type").getAsString())), 5_000);
        SignedIn.await(() -> SignedIn.text(comments.getWindow().getDecorView(), "Made the stew on Monday!") != null, 5_000);

        // Back sets the comment screen's result. receiveResult hands that code and intent to the
        // plan as the system would, and only then does the header's comment count change to 1.
        comments.onBackPressed();
        shadowOf(plan).receiveResult(asked.intent, shadowOf((Activity) comments).getResultCode(), shadowOf((Activity) comments).getResultIntent());
        TextView count = header(plan).findViewById(R.id.commentCount);
        SignedIn.await(() -> "1".contentEquals(count.getText()), 5_000);
    }
}
