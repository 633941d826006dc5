/*
 * Drives the recipe detail screen of recipe 1 in Robolectric against a local ApiServer. Before the
 * server starts, setUp changes the seed: step 2 gets an animated image, step 3 gets a bracketed
 * purchase link in its text, and two stories are linked to the recipe. It then launches home as
 * user 1 and keeps it in home, which the tests use to start details. openKimchiStew waits until
 * the pager has an adapter, and page moves the pager and waits until that page's fragment has a
 * view. The tests cover the pages, picking a step from the steps list, the purchase link, a
 * failing preview image, scrapping, retry after the server comes back, the limit on kept detail
 * screens, the stories list and Kakao sharing.
 */
package com.calderex.haemukja.ui.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.SignedIn;
import com.calderex.haemukja.ui.post.PostDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.TextTemplate;

import haemukjaserver.ApiServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A recipe's detail pages, the stories made from it, and sharing its ingredients. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RecipeDetailTest {
    private ApiServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonObject kimchi = seed.getAsJsonArray("recipes").get(0).getAsJsonObject();
        // Steps are addressed by index in the recipe's directions array, so get(1) is step 2 and
        // get(2) is step 3.
        JsonArray steps = kimchi.getAsJsonArray("directions");
        // step 2 is an animated image; step 3 names where to buy, then goes on
        steps.get(1).getAsJsonObject().addProperty("image", "seed-images/recipe-1-step-2.gif");
        // The bracketed text and the URL are expected to leave the step's text and become the
        // purchase button's label and target. The "(about 5 min)" parentheses are not preceded by
        // brackets, so they stay in the text.
        steps.get(2).getAsJsonObject().addProperty("content", "Add the tofu and green onion. [Buy tofu](https://shop.example/tofu) Simmer (about 5 min).");
        // two of Mina's stories were made from it
        for (int story : new int[] {0, 2}) {
            JsonObject s = seed.getAsJsonArray("stories").get(story).getAsJsonObject();
            s.addProperty("linked_model_type", "Recipe");
            s.addProperty("linked_model_id", 1);
        }
        // tearDown stops whatever server is in this field, which is why the retry test assigns its
        // restarted server back to it.
        server = AppHarness.startServer(seed);
        home = SignedIn.launchHome(server, 1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Recipe 1's detail as the feed's row opens it, once its pages are there. */
    private RecipeDetailActivity openKimchiStew() throws Exception {
        // The last argument is the preview image URL, null here; the failing-image test passes one
        // instead.
        RecipeDetailActivity.start(home, 1, false, false, null);
        RecipeDetailActivity detail = SignedIn.open(RecipeDetailActivity.class, SignedIn.started());
        ViewPager pager = detail.findViewById(R.id.recipe_pager);
        // The adapter is set only once the recipe has loaded, so a non-null adapter means the
        // pages exist.
        SignedIn.await(() -> pager.getAdapter() != null, 10_000);
        return detail;
    }

    /** The pager's page at the position, shown. */
    private static Fragment page(RecipeDetailActivity detail, int position) throws Exception {
        ViewPager pager = detail.findViewById(R.id.recipe_pager);
        // The pager moves without animation. instantiateItem returns the fragment the adapter
        // holds for that position, and the loop waits until that fragment's view has been created.
        pager.setCurrentItem(position, false);
        Fragment[] shown = new Fragment[1];
        SignedIn.await(() -> {
            shown[0] = (Fragment) pager.getAdapter().instantiateItem(pager, position);
            return shown[0].getView() != null;
        }, 5_000);
        return shown[0];
    }

    @Test
    public void aRecipeShowsItsFrontTipsStepsSummaryAndRecommendations() throws Exception {
        // more recipes than the recommendation page has slots
        for (int i = 0; i < 4; i++) {
            // Each copy of recipe 2 has its id removed before insert, so the store holds four more
            // recipes and the recommendation page has enough candidates to fill all its slots.
            JsonObject more = server.store().find("recipes", 2).deepCopy();
            more.remove("id");
            server.store().insert("recipes", more);
        }
        RecipeDetailActivity detail = openKimchiStew();
        ViewPager pager = detail.findViewById(R.id.recipe_pager);
        // front, tips, 3 steps, summary, recommendations
        assertEquals(7, pager.getAdapter().getCount());
        List<String> front = SignedIn.texts(page(detail, 0).getView());
        assertTrue(front.toString(), front.contains("A warm pot for cold nights") && front.contains("by Mina Park"));
        // the open counted one view on the server
        assertEquals(121, server.store().find("recipes", 1).get("view_count").getAsInt());
        // The view count is read from the screen's own view_count view and must show the same 121
        // the server now stores.
        assertTrue(SignedIn.texts(detail.findViewById(R.id.view_count)).toString().contains("121"));

        List<String> tips = SignedIn.texts(page(detail, 1).getView());
        // the healthful nutrient in the chart's legend, the other one as a warning, the health note
        assertTrue(tips.toString(), tips.contains("Protein 40.0%") && tips.contains("Sodium") && tips.contains("Warms the stomach"));
        // Sodium appears only by name, as the warning, and never with a share in the chart's
        // legend.
        assertFalse(tips.toString(), tips.contains("Sodium 62.5%"));

        // Pages 0 and 1 are the front and the tips, so steps start at page 2: step 1 is an image
        // page and step 2, at page 3, is the gif page.
        assertTrue(page(detail, 2) instanceof RecipeDetailDirectionImageFragment);
        Fragment gif = page(detail, 3);
        assertTrue(gif instanceof RecipeDetailDirectionGifFragment);
        assertTrue(SignedIn.texts(gif.getView()).contains("Add 3 cups of water and simmer for 15 minutes."));
        // The step counter label is checked while the pager stands on page 3.
        assertEquals("3 of 4", ((TextView) detail.findViewById(R.id.current_direction)).getText().toString());

        assertTrue(SignedIn.texts(page(detail, 5).getView()).contains("Mina Park"));
        // recommended: recipes sharing its categories and tags first
        View recommend = page(detail, 6).getView();
        // The recommendations load after the page itself, so the test waits for one title. With
        // the four extra recipes inserted, the fourth slot (itemView4) is filled and shown.
        SignedIn.await(() -> SignedIn.text(recommend, "Leftover rice, five minutes") != null, 5_000);
        assertTrue(recommend.findViewById(R.id.itemView4).isShown());
    }

    @Test
    public void theStepsListMovesThePagesToTheStepPicked() throws Exception {
        RecipeDetailActivity detail = openKimchiStew();
        // The pager stands on the first step before the steps list is opened.
        page(detail, 2);
        detail.findViewById(R.id.direction_button).performClick();
        // The steps list is started for a result; the shadow records the intent and the activity
        // is built by hand.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        RecipeDirectionsActivity steps = Robolectric.buildActivity(RecipeDirectionsActivity.class, asked.intent).setup().get();
        RecyclerView list = steps.findViewById(R.id.directions_list);
        SignedIn.awaitRows(list, 3);
        // Tapping the third row picks step 3 and must finish the list.
        SignedIn.row(list, 2).performClick();
        assertTrue(steps.isFinishing());

        // The list's result goes back to the detail as the system would deliver it. Step 3 has
        // index 2, and the steps begin after two pages, so the pager lands on 2 + 2 = 4.
        shadowOf(detail).receiveResult(asked.intent, shadowOf((Activity) steps).getResultCode(), shadowOf((Activity) steps).getResultIntent());
        ViewPager pager = detail.findViewById(R.id.recipe_pager);
        // step 3's page
        assertEquals(4, pager.getCurrentItem());
    }

    @Test
    public void aStepsPurchaseLinkOpensTheBrowser() throws Exception {
        RecipeDetailActivity detail = openKimchiStew();
        // the link leaves the step's page; the text after it stays
        List<String> step = SignedIn.texts(page(detail, 4).getView());
        // The joined text is searched, so the two sentences may come from one TextView or from
        // several.
        assertTrue(step.toString(), step.toString().contains("Add the tofu and green onion.") && step.toString().contains("Simmer (about 5 min)."));
        View purchase = detail.findViewById(R.id.purchase_button);
        assertEquals(View.VISIBLE, purchase.getVisibility());
        assertEquals("Buy tofu", ((TextView) detail.findViewById(R.id.purchase_text)).getText().toString());
        purchase.performClick();
        Intent browser = SignedIn.started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The bracketed label becomes the button's text, and the parenthesised URL becomes the
        // data of an ACTION_VIEW intent.
        assertEquals("https://shop.example/tofu", browser.getDataString());
    }

    @Test
    public void aPreviewImageThatFailsToLoadStillLoadsTheRecipe() throws Exception {
        // The preview URL points at the test server under a path that, as the test's name has it,
        // fails to load. The title and the front page must still come from the recipe data.
        RecipeDetailActivity.start(home, 1, false, false, server.baseUrl() + "seed-images-missing/recipe-1.png");
        RecipeDetailActivity detail = SignedIn.open(RecipeDetailActivity.class, SignedIn.started());
        ViewPager pager = detail.findViewById(R.id.recipe_pager);
        SignedIn.await(() -> pager.getAdapter() != null, 10_000);
        assertEquals("A warm pot for cold nights", ((TextView) detail.findViewById(R.id.recipe_detail_title)).getText().toString());
        assertTrue(SignedIn.texts(page(detail, 0).getView()).contains("A warm pot for cold nights"));
    }

    @Test
    public void scrappingFromTheDetailCountsOnTheServer() throws Exception {
        RecipeDetailActivity detail = openKimchiStew();
        TextView likes = detail.findViewById(R.id.likes);
        detail.findViewById(R.id.like_button).performClick();
        SignedIn.await(() -> "1".contentEquals(likes.getText()), 5_000);
        assertTrue(detail.findViewById(R.id.like_button).isSelected());
        detail.findViewById(R.id.like_button).performClick();
        SignedIn.await(() -> "0".contentEquals(likes.getText()), 5_000);
        assertEquals(0, server.store().find("recipes", 1).get("bookmarks_count").getAsInt());
    }

    @Test
    public void aFailedLoadOffersRetryWhichLoadsTheRecipe() throws Exception {
        // The port and a snapshot of the store are kept before stopping. The restarted server then
        // answers at the same address with the same data, so the detail's retry can reach it.
        int port = server.port();
        String seedJson = server.store().data().toString();
        server.stop();
        RecipeDetailActivity.start(home, 1, false, false, null);
        RecipeDetailActivity detail = SignedIn.open(RecipeDetailActivity.class, SignedIn.started());
        View root = detail.getWindow().getDecorView();
        String retry = detail.getString(R.string.retry);
        // The retry label comes from the app's resources and is searched anywhere in the window,
        // since it appears only after the load has failed.
        SignedIn.await(() -> SignedIn.text(root, retry) != null, 10_000);

        // The new server replaces the field so that tearDown stops it.
        server = ApiServer.start(seedJson, port);
        SignedIn.text(root, retry).performClick();
        ViewPager pager = detail.findViewById(R.id.recipe_pager);
        SignedIn.await(() -> pager.getAdapter() != null, 10_000);
        assertTrue(SignedIn.texts(page(detail, 0).getView()).contains("A warm pot for cold nights"));
    }

    @Test
    public void atMostThreeDetailScreensAreKept() throws Exception {
        // a fresh start: no detail screens left from earlier tests in this process
        Field open = HaemukjaActivity.class.getDeclaredField("recipeDetailActivitys");
        open.setAccessible(true);
        ((List<?>) open.get(null)).clear();
        // each detail opens the next one, as its recommendations do; the system destroys what finishes
        List<ActivityController<RecipeDetailActivity>> opened = new java.util.ArrayList<>();
        Activity from = home;
        // Four details are opened in a chain, each started from the one before. Before each new
        // one is built, any earlier detail that is finishing is taken through pause, stop and
        // destroy, standing in for the system.
        for (int id = 1; id <= 4; id++) {
            RecipeDetailActivity.start(from, id, false, false, null);
            for (ActivityController<RecipeDetailActivity> c : opened) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
            ActivityController<RecipeDetailActivity> next = Robolectric.buildActivity(RecipeDetailActivity.class, SignedIn.started()).setup();
            opened.add(next);
            from = next.get();
        }
        // After four opens, only the first detail is finishing, so 4 − 1 = 3 are kept.
        assertTrue(opened.get(0).get().isFinishing());
        for (int i = 1; i < 4; i++) {
            assertFalse("detail " + (i + 1), opened.get(i).get().isFinishing());
        }
        // Details still alive are destroyed here, so none stays in the static list after the test.
        for (ActivityController<RecipeDetailActivity> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    @Test
    public void theStoriesMadeFromTheRecipeListAndOpen() throws Exception {
        RecipeDetailActivity detail = openKimchiStew();
        View summary = page(detail, 5).getView();
        TextView count = summary.findViewById(R.id.copy_story_count);
        // The count's text must include 2, the two stories linked to recipe 1 in setUp.
        assertTrue(count.getText().toString(), count.getText().toString().contains("2"));
        count.performClick();

        RecipeMakeAllStoryActivity stories = SignedIn.open(RecipeMakeAllStoryActivity.class, SignedIn.started());
        RecyclerView list = stories.findViewById(R.id.recipe_linked_list);
        // the count header and the two stories, newest first
        SignedIn.awaitRows(list, 3);
        // Row 0 is the count header, so the stories begin at row 1. Row 1 must be the newer story.
        assertTrue(SignedIn.texts(SignedIn.row(list, 1)).toString(), SignedIn.texts(SignedIn.row(list, 1)).toString().contains("Rolled omelette"));
        assertTrue(SignedIn.texts(SignedIn.row(list, 2)).toString().contains("Kimchi fried rice for two"));
        SignedIn.row(list, 1).performClick();
        Intent story = SignedIn.started();
        assertEquals(PostDetailActivity.class.getName(), story.getComponent().getClassName());
        // Tapping the first story opens PostDetailActivity with that story's id, 3, in the "id"
        // extra.
        assertEquals(3, story.getIntExtra("id", 0));
    }

    @Test
    @Config(qualifiers = "ko")
    public void sharingTheIngredientsSendsTheCheckedOnesThroughKakao() throws Exception {
        RecipeDetailActivity detail = openKimchiStew();
        View tips = page(detail, 1).getView();
        // only shown to Korean users
        tips.findViewById(R.id.ingredients_header).findViewById(R.id.btn_share_food_material).performClick();
        ShareFoodMaterialActivity share = SignedIn.open(ShareFoodMaterialActivity.class, SignedIn.started());
        RecyclerView list = share.findViewById(R.id.recycler);
        // the recipe, then its four ingredients, all checked
        SignedIn.awaitRows(list, 5);
        assertTrue(SignedIn.texts(SignedIn.row(list, 0)).contains("Kimchi stew"));
        View tofu = SignedIn.row(list, 3);
        // Name and amount are joined with no space in the row's texts.
        assertTrue(SignedIn.texts(tofu).contains("Tofu1/2 block"));
        // Tapping a row toggles its check, so tofu is unchecked and left out of the message.
        tofu.performClick();

        share.findViewById(R.id.btn_share_kakao).performClick();
        // KakaoLinkService.SENT collects sent templates, and its last entry is the one this click
        // produced.
        TextTemplate sent = (TextTemplate) KakaoLinkService.SENT.get(KakaoLinkService.SENT.size() - 1);
        // The message is the recipe title in brackets, then one "-" line per checked ingredient
        // with its amount, each ending in a newline.
        assertEquals("[Kimchi stew]\n-Kimchi300g\n-Pork belly200g\n-Green onion1\n", sent.getText());
        // The shared link opens the app's own address for recipe 1 on Android.
        assertEquals("haemukja://recipe/1", sent.getLinkObject().getAndroidExecutionParams());
    }
}
