/*
 * Walks from the store home into the greens box's detail screen, opens its option sheet and puts a
 * choice into the cart, against a local ApiServer that is seeded and signed into before each test.
 * openGreens and sheetWithOneKilo are called in that order: the detail must be loaded before its
 * buy button opens the sheet, and the size group must be opened before 1kg can be tapped. Tests
 * then check the server's carts collection and the cart badges on both the detail and the home
 * screen, stop the server so the add fails, or add with nothing chosen.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreHomeFragment;
import com.calderex.haemukja.ui.haemukjaStore.HaemukjaStoreProductDetailActivity;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A product's detail from the store home, its options chosen and put into the cart, the cart count updated. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductDetailTest {
    /**
     * Started and signed into in setUp; tearDown stops it even in the test that has already
     * stopped it.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        StoreApp.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the product name before tapping it and for the description after following, so
     * each step acts on content that has loaded.
     */
    private HaemukjaStoreProductDetailActivity openGreens(HomeActivity home) throws Exception {
        HaemukjaStoreHomeFragment store = StoreApp.storeHome(home);
        StoreApp.until(() -> StoreApp.shows(store.getView(), "Spring Greens Box"));
        StoreApp.tapText(store.getView(), "Spring Greens Box");
        HaemukjaStoreProductDetailActivity detail = StoreApp.follow(HaemukjaStoreProductDetailActivity.class);
        StoreApp.until(() -> StoreApp.shows(detail.getWindow().getDecorView(), "Seasonal leafy greens"));
        return detail;
    }

    /** The option sheet, opened from the buy button, with the 1kg size chosen. */
    private static View sheetWithOneKilo(HaemukjaStoreProductDetailActivity detail) throws Exception {
        // The sheet is a dialog, so it is reached through ShadowDialog's latest dialog rather than
        // through the activity's views.
        detail.findViewById(R.id.btn_buy).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetView = sheet.getWindow().getDecorView();
        StoreApp.tapText(sheetView, "[필수] Size");
        // settle runs between taps so the opened option list exists before 1kg is looked for.
        StoreApp.settle();
        StoreApp.tapText(sheetView, "1kg");
        StoreApp.settle();
        return sheetView;
    }

    /**
     * The seed has two carts, so adding one line makes the badge 3. One plus on the 1kg line makes
     * its count 2, and the sheet total of 36,000 for two means 18,000 each.
     */
    @Test
    public void chosenOptionGoesIntoTheCartAndTheCountsFollow() throws Exception {
        HomeActivity home = StoreApp.openStoreTab();
        HaemukjaStoreProductDetailActivity detail = openGreens(home);
        View screen = detail.getWindow().getDecorView();
        assertTrue(StoreApp.shows(screen, "10,000원"));
        assertTrue(StoreApp.shows(screen, "배송비 3,000원 (30,000원 이상 구매 시 무료)"));
        assertTrue(StoreApp.shows(screen, "100P 적립"));

        View sheetView = sheetWithOneKilo(detail);
        StoreApp.inRow(sheetView, "Size : 1kg", R.id.btn_option_plus).performClick();
        StoreApp.settle();
        assertEquals("36,000원 (2개)", ((TextView) sheetView.findViewById(R.id.text_total_price)).getText().toString());
        sheetView.findViewById(R.id.btn_add_cart).performClick();

        // Polled because the badge changes only after the add request is answered.
        StoreApp.until(() -> "3".equals(((TextView) detail.findViewById(R.id.cart_count)).getText().toString()));
        assertEquals("장바구니에 상품을 담았습니다.", ShadowToast.getTextOfLatestToast());
        List<JsonObject> carts = server.store().all("carts");
        // The newest record is last in the store's list; it must hold product 1, the count 2 and
        // only option 102, the 1kg choice.
        JsonObject added = carts.get(carts.size() - 1);
        assertEquals(1, added.get("product_id").getAsInt());
        assertEquals(2, added.get("count").getAsInt());
        assertEquals("[102]", added.get("options").toString());
        // the store home's badge follows the count the server answered
        TextView homeBadge = StoreApp.storeHome(home).getView().findViewById(R.id.cart_count);
        StoreApp.until(() -> "3".equals(homeBadge.getText().toString()));
    }

    /** Putting the choice into the cart fails without the network: the user is told. */
    @Test
    public void aFailedCartAddShowsTheNetworkError() throws Exception {
        HaemukjaStoreProductDetailActivity detail = openGreens(StoreApp.openStoreTab());
        View sheetView = sheetWithOneKilo(detail);
        // Stopped only after the detail and its options have loaded, so the add request is the one
        // that fails.
        server.stop();
        sheetView.findViewById(R.id.btn_add_cart).performClick();
        // Compared with the app's own network_error string, so the check does not depend on its
        // wording.
        String networkError = detail.getString(R.string.network_error);
        StoreApp.until(() -> networkError.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * With no size chosen, the add is refused on the device: a toast asks for an option, and the
     * server still holds only the seed's two carts.
     */
    @Test
    public void nothingChosenIsRefusedBeforeAnythingIsSent() throws Exception {
        HaemukjaStoreProductDetailActivity detail = openGreens(StoreApp.openStoreTab());
        detail.findViewById(R.id.btn_buy).performClick();
        View sheetView = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        sheetView.findViewById(R.id.btn_add_cart).performClick();
        StoreApp.settle();
        assertEquals("옵션을 선택해주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().all("carts").size());
    }
}
