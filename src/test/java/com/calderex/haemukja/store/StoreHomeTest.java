/*
 * Tests the store tab of home against a local API server, which setUp starts from the seed for
 * each test and tearDown stops, signed in as the seed's first user. Each test opens the tab, then
 * polls with StoreApp.until until the server's answers reach the ViewPager's pages, and only then
 * asserts on the visible text. Pages are looked up by the tag form that FragmentPagerAdapter gives
 * them. One test edits the seed's init section before the store opens so the app loads an extra
 * subcategory. Another sets the language preference before launching and checks the journal pages
 * the store tab shows then.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.WebKoreaStoreActivity;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeFragment;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.StoreMagazineFragment;
import com.calderex.haemukja.ui.home.journal.ImageJournalFragment;
import com.calderex.haemukja.ui.home.journal.VideoJournalFragment;
import com.google.android.material.tabs.TabLayout;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store tab of home, its category tabs from the init data, banners, products, cart count and benefits. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StoreHomeTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        // Must follow startServer, because signIn reads the first user's e-mail and password from
        // the server's store; it also marks the intro played and the survey done, so launching
        // reaches home.
        StoreApp.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Gives null until the pager has created the fragment at position and its view, so callers
     * poll it inside until rather than asserting at once.
     */
    private static View page(HaemukjaStoreHomeFragment store, int position) {
        ViewPager pager = store.getView().findViewById(R.id.pager);
        Fragment page = store.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
        return page == null ? null : page.getView();
    }

    private static boolean shows(View page, String text) {
        return StoreApp.shows(page, text);
    }

    @Test
    public void storeTabShowsCategoryTabsBannerProductsCartCountAndBenefits() throws Exception {
        HomeActivity home = StoreApp.openStoreTab();
        HaemukjaStoreHomeFragment store = StoreApp.storeHome(home);
        // Both pages must have bound their products before any assertion; page(store, 1) is
        // null-checked first because the second page may not exist yet.
        StoreApp.until(() -> page(store, 1) != null && shows(page(store, 1), "Red Pepper Paste 1kg")
                && shows(page(store, 0), "Spring Greens Box"));

        TabLayout tabs = store.getView().findViewById(R.id.tabs);
        // The tab count and names come from the categories in the seed's init data.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Vegetables", tabs.getTabAt(0).getText().toString());
        assertEquals("Sauces", tabs.getTabAt(1).getText().toString());
        View vegetables = page(store, 0);
        assertTrue(shows(vegetables, "10,000원"));
        assertTrue(shows(vegetables, "쿠폰 2개"));
        // The soy sauce shows only on the Sauces page, so each page lists only its own category's
        // products.
        assertFalse(shows(vegetables, "Aged Soy Sauce 500ml"));
        assertTrue(shows(page(store, 1), "Aged Soy Sauce 500ml"));
        assertEquals("2", ((TextView) store.getView().findViewById(R.id.cart_count)).getText().toString());

        // Choosing the first tab again asks the server for the benefits shown over its banner
        server.store().user(1).addProperty("points", 5000);
        tabs.getTabAt(0).select();
        // The points change on the server after the page first loaded, so 5,000P can only appear
        // if selecting the tab again made a new request.
        StoreApp.until(() -> shows(page(store, 0), "포인트 5,000P"));

        // The banner's second card links a category: the store moves to that tab
        ViewGroup banner = vegetables.findViewById(R.id.banner2);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        // The tab change happens asynchronously after the click, so the selected position is
        // polled rather than asserted.
        StoreApp.until(() -> tabs.getSelectedTabPosition() == 1);
    }

    @Test
    public void aSubcategoryWithNoProductsShowsTheTabWithoutThemAndTheTabStillLoadsAnother() throws Exception {
        // Adds Vinegars (id 22, depth 2) under the second category of the first commerce entry in
        // init, before the store opens, so the app receives it with the rest of the categories.
        server.store().section("init").getAsJsonArray("commerce").get(0).getAsJsonObject().getAsJsonArray("categories")
                .get(1).getAsJsonObject().getAsJsonArray("children")
                .add(Json.obj("id", 22, "depth", 2, "name", "Vinegars", "sort", 2));
        HomeActivity home = StoreApp.openStoreTab();
        HaemukjaStoreHomeFragment store = StoreApp.storeHome(home);
        ((TabLayout) store.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        // The Sauces page first shows the products of its default subcategory.
        StoreApp.until(() -> page(store, 1) != null && shows(page(store, 1), "Red Pepper Paste 1kg"));

        // no product is filed under Vinegars: its first page is empty
        StoreApp.tapText(page(store, 1), "Vinegars");
        // Waits for the old product to leave the page rather than for something new to appear,
        // since the new list is empty.
        StoreApp.until(() -> !shows(page(store, 1), "Red Pepper Paste 1kg"));
        // The empty result still leaves the sibling subcategory and the 1588-0000 text on the
        // page.
        assertTrue(shows(page(store, 1), "Soy and paste"));
        assertTrue(shows(page(store, 1), "1588-0000"));

        // Tapping the sibling again loads its products, so an empty page does not stop the tab
        // from loading another.
        StoreApp.tapText(page(store, 1), "Soy and paste");
        StoreApp.until(() -> shows(page(store, 1), "Red Pepper Paste 1kg"));
    }

    @Test
    public void inAnotherLanguageTheStoreTabPagesThroughTheJournalsAndAVideoJournalOpensItsPage() throws Exception {
        // Written before launch so that the app reads English from the start.
        RuntimeEnvironment.getApplication().getSharedPreferences("haemukja", Context.MODE_PRIVATE).edit()
                .putString("setting_local_language", "en").apply();
        // The tab is selected by hand here because openStoreTab would wait for the store home
        // fragment, while this test waits for the magazine fragment.
        HomeActivity home = StoreApp.launch(HomeActivity.class);
        TabLayout bottom = home.findViewById(R.id.bottomContainer).findViewById(R.id.main_tab);
        bottom.getTabAt(HomeActivity.TAB_STORE).select();
        StoreMagazineFragment[] magazine = new StoreMagazineFragment[1];
        // The one-element array lets the lambda keep the fragment it found for use after the wait.
        StoreApp.until(() -> (magazine[0] = magazine(home)) != null && magazine[0].getView() != null);
        ViewPager pager = magazine[0].getView().findViewById(R.id.pager);
        // Both journal pages must exist as child fragments before the adapter count and the page
        // types are checked.
        StoreApp.until(() -> magazine[0].getChildFragmentManager().getFragments().size() == 2);
        // newest first: the video journal, then the image journal
        assertEquals(2, pager.getAdapter().getCount());
        // Pages are found by type, not by position, since the fragment list's order is not the
        // pager's order.
        Fragment video = pageAt(magazine[0], VideoJournalFragment.class);
        assertTrue(pageAt(magazine[0], ImageJournalFragment.class) != null);

        // away from the video page and back, its tap opens the journal's page
        pager.setCurrentItem(1, false);
        // Each settle lets the page change and its timers run before the next step; the tap is
        // tested only after the video page has been left and shown again.
        StoreApp.settle();
        pager.setCurrentItem(0, false);
        StoreApp.settle();
        video.getView().findViewById(R.id.video_layout).performClick();
        WebKoreaStoreActivity web = StoreApp.follow(WebKoreaStoreActivity.class);
        // The journal page URL is built from the server's base URL and the journal id 2.
        String page = server.baseUrl() + "journal-pages/2";
        assertEquals(page, web.getIntent().getStringExtra("url"));
        WebView webView = web.findViewById(R.id.web_page);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Searches three levels deep (home's fragments, their children, then their children) and
     * returns the first StoreMagazineFragment, or null so that it can be polled.
     */
    private static StoreMagazineFragment magazine(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment korea : f.getChildFragmentManager().getFragments()) {
                for (Fragment c : korea.getChildFragmentManager().getFragments()) {
                    if (c instanceof StoreMagazineFragment) {
                        return (StoreMagazineFragment) c;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first child fragment of the given type, or null.
     */
    private static Fragment pageAt(StoreMagazineFragment magazine, Class<?> type) {
        for (Fragment f : magazine.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
