/*
 * Exercises the home screen's category tab and the category result screen against a local
 * ApiServer started fresh for each test, with home launched through SignedIn. categoryTab launches
 * home, selects the category tab and waits until the last category has loaded; tap then clicks a
 * category by its label, and the started intent is opened as a CategoryResultActivity. Other tests
 * change the server midway, by stopping it, restarting it on the same port with the same data, or
 * deleting a category, and check how the tab and the result screen recover or report.
 */
package com.calderex.haemukja.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.recipe.RecipeDetailActivity;
import com.calderex.haemukja.ui.recipevideo.RecipeVideoActivity;

import haemukjaserver.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The category tab and a category's recipes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CategoryTest {
    /**
     * Started in setUp for every test; one test replaces it with a restarted instance, which
     * tearDown then stops.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = AppHarness.startServer(AppHarness.seed());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home's category tab, loaded. */
    private View categoryTab() throws Exception {
        // "Quick meals" is the last label in the list, so waiting for it means the whole category
        // list is bound before callers read or tap it.
        HomeActivity home = SignedIn.launchHome(server, 1);
        home.mainTab.getTabAt(HomeActivity.TAB_CATEGORY).select();
        View tab = SignedIn.fragment(home, CategoryFragment.class).getView();
        SignedIn.await(() -> SignedIn.text(tab, "Quick meals") != null, 10_000);
        return tab;
    }

    /**
     * The click goes to the label's parent view; a label that is not shown makes SignedIn.text
     * return null and the click fail.
     */
    private static void tap(View tab, String category) {
        ((View) SignedIn.text(tab, category).getParent()).performClick();
    }

    /**
     * Quick meals holds three recipes, newest first: Egg fried rice, Tomato pasta, Kimchi stew.
     * Row 0 opens the plain recipe detail, while row 1, Tomato pasta, opens the video screen.
     */
    @Test
    public void aCategoryOpensItsRecipesNewestFirst() throws Exception {
        View tab = categoryTab();
        // the groups in order, each with its categories
        List<String> texts = SignedIn.texts(tab);
        // Group titles and their categories come as one flat list, each group followed by its
        // categories: Korean with Stews and Side dishes, Western with Pasta, Occasion with Quick
        // meals.
        assertEquals(Arrays.asList("Korean", "Stews", "Side dishes", "Western", "Pasta", "Occasion", "Quick meals"), texts);

        tap(tab, "Quick meals");
        CategoryResultActivity result = SignedIn.open(CategoryResultActivity.class, SignedIn.started());
        assertEquals("Quick meals", result.getSupportActionBar().getTitle().toString());
        RecyclerView list = result.findViewById(R.id.main_recyclerview);
        SignedIn.awaitRows(list, 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) SignedIn.row(list, i).findViewById(R.id.magazine_item_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Egg fried rice", "Tomato pasta", "Kimchi stew"), names);

        SignedIn.row(list, 0).performClick();
        assertEquals(RecipeDetailActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        SignedIn.row(list, 1).performClick();
        assertEquals(RecipeVideoActivity.class.getName(), SignedIn.started().getComponent().getClassName());
    }

    /** The result screen, brought forward for another category, shows that category. */
    @Test
    public void theResultBroughtForwardForAnotherCategoryShowsThatCategory() throws Exception {
        // categoryTab's return value is unused here. The result screen is built directly for
        // category 31, Quick meals, and then given category 21, Pasta, through newIntent on the
        // same activity.
        categoryTab();
        ActivityController<CategoryResultActivity> controller = Robolectric.buildActivity(CategoryResultActivity.class,
                CategoryResultActivity.intent(RuntimeEnvironment.getApplication(), 31, "Quick meals")).setup();
        RecyclerView list = controller.get().findViewById(R.id.main_recyclerview);
        SignedIn.awaitRows(list, 3);
        controller.newIntent(CategoryResultActivity.intent(RuntimeEnvironment.getApplication(), 21, "Pasta"));
        // Going from 3 rows to 1 shows that Pasta's single recipe replaced the old list rather
        // than being appended to it.
        SignedIn.await(() -> list.getAdapter().getItemCount() == 1, 10_000);
        assertEquals("Tomato pasta", ((TextView) SignedIn.row(list, 0).findViewById(R.id.magazine_item_name)).getText().toString());
        assertEquals("Pasta", controller.get().getSupportActionBar().getTitle().toString());
    }

    /**
     * The launch intent is made while the server is up, and the server stops before HomeActivity
     * is created, so the tab's first category request fails.
     */
    @Test
    public void categoriesThatFailedToLoadLoadWhenTheTabIsShown() throws Exception {
        // Port and data are captured before stopping, so the restarted server answers at the same
        // address with the same records.
        int port = server.port();
        String seedJson = server.store().data().toString();
        android.content.Intent launched = SignedIn.launch(server, 1);
        server.stop();
        HomeActivity home = SignedIn.open(HomeActivity.class, launched);
        View tab = SignedIn.fragment(home, CategoryFragment.class).getView();
        RecyclerView list = tab.findViewById(R.id.main_recyclerview);
        // the first load fails and its spinner goes
        SignedIn.await(() -> tab.findViewById(R.id.progress).getVisibility() == View.GONE, 10_000);
        // No categories after the failed load, so any rows that appear later can only come from
        // the new load.
        assertEquals(0, list.getAdapter().getItemCount());

        server = ApiServer.start(seedJson, port);
        // Selecting the tab is the only action taken before waiting, so it must be what starts the
        // new load.
        home.mainTab.getTabAt(HomeActivity.TAB_CATEGORY).select();
        SignedIn.await(() -> SignedIn.text(tab, "Quick meals") != null, 10_000);
    }

    /**
     * Category 12 is deleted after the tab has shown it, so tapping Side dishes asks for a
     * category the server no longer has; the result shows the server's message and no rows.
     */
    @Test
    public void aCategoryGoneFromTheServerShowsItsMessage() throws Exception {
        View tab = categoryTab();
        server.store().delete("categories", 12);
        tap(tab, "Side dishes");
        CategoryResultActivity result = SignedIn.open(CategoryResultActivity.class, SignedIn.started());
        SignedIn.await(() -> "No such category".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.main_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void withoutTheNetworkTheResultSaysSo() throws Exception {
        View tab = categoryTab();
        // Stopping the server after the tab has loaded makes only the result screen's request
        // fail; its toast must equal the app's network_error string.
        server.stop();
        tap(tab, "Stews");
        SignedIn.open(CategoryResultActivity.class, SignedIn.started());
        String networkError = tab.getContext().getString(R.string.network_error);
        SignedIn.await(() -> networkError.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
