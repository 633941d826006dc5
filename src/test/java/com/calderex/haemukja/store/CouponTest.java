/*
 * Checks the store's coupon flow against a local ApiServer: the dashboard's coupon list, picking
 * coupons on an order's chooser, and placing the order. Each test builds its own seed, often
 * edited first, then starts the server and signs in through start. It walks the cart, order form
 * and chooser with StoreApp helpers and compares on-screen amounts and the server's stored order.
 * Picking relies on the client checking each coupon's minimum and per-user limit, and the last
 * test relies on the server checking the minimum again when the order is placed.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.WebHaemukjaStoreActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderActivity;
import com.calderex.haemukja.ui.user.MyCouponListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** My coupons from the dashboard, and choosing them for an order, where a coupon under its minimum can't be. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CouponTest {
    /**
     * Set only in start, so every test must call start before tearDown can stop it.
     */
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The seed is passed in so a test can change carts or coupons before the server reads it.
     */
    private void start(JsonObject seed) throws Exception {
        server = AppHarness.startServer(seed);
        StoreApp.signIn(server);
    }

    /** The order form's coupon chooser, once its list shows the given text. */
    private static MyCouponListActivity openChooser(HaemukjaStoreOrderActivity order, String shown) throws Exception {
        order.findViewById(R.id.btn_open_coupon).performClick();
        MyCouponListActivity chooser = StoreApp.follow(MyCouponListActivity.class);
        View list = chooser.findViewById(R.id.recycler_view);
        StoreApp.until(() -> StoreApp.shows(list, shown));
        return chooser;
    }

    @Test
    public void theDashboardListsMyCouponsWithTheirTerms() throws Exception {
        start(AppHarness.seed());
        StoreApp.openDashboard().findViewById(R.id.btn_coupon_list).performClick();
        MyCouponListActivity coupons = StoreApp.follow(MyCouponListActivity.class);
        View list = coupons.findViewById(R.id.recycler_view);
        StoreApp.until(() -> StoreApp.shows(list, "Welcome 3,000 off"));
        assertTrue(StoreApp.shows(list, "3,000원 할인"));
        assertTrue(StoreApp.shows(list, "사용조건 : 20,000원 이상 구매"));
        assertTrue(StoreApp.shows(list, "Delivery 2,500 off"));
        assertTrue(StoreApp.shows(list, "사용조건 : 제한없음"));
        // Opened from the dashboard, the list is for viewing only, so the apply button stays
        // hidden.
        assertEquals(View.GONE, coupons.findViewById(R.id.btn_apply_coupon).getVisibility());
    }

    @Test
    public void aCouponUnderItsMinimumCantBeChosenAndTheOtherLowersTheOrder() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonArray carts = seed.getAsJsonArray("carts");
        // Dropping the seed's first cart row leaves a cart whose order total shows 11,000.
        carts.remove(0);
        start(seed);
        HaemukjaStoreOrderActivity order = StoreApp.openOrder(StoreApp.openCart());
        assertEquals("11,000원", ((TextView) order.findViewById(R.id.request_total_payment_amount)).getText().toString());

        MyCouponListActivity coupons = openChooser(order, "Welcome 3,000 off");
        View list = coupons.findViewById(R.id.recycler_view);
        // the 20,000 minimum is over this order's 8,000: tapping it chooses nothing
        StoreApp.inRow(list, "Welcome 3,000 off", R.id.layout_coupon_item).performClick();
        StoreApp.settle();
        assertEquals(View.VISIBLE, StoreApp.<View>inRow(list, "Welcome 3,000 off", R.id.img_label_expiration).getVisibility());
        StoreApp.inRow(list, "Delivery 2,500 off", R.id.layout_coupon_item).performClick();
        StoreApp.settle();
        // The apply button's label counts the chosen coupons. It reads 1, so the welcome coupon
        // tapped above was not chosen.
        assertEquals("1개 쿠폰 적용하기", ((TextView) coupons.findViewById(R.id.btn_apply_coupon)).getText().toString());
        coupons.findViewById(R.id.btn_apply_coupon).performClick();
        StoreApp.returnTo(order, coupons);

        // 11,000 minus the 2,500 delivery coupon gives 8,500, and the discount line shows the
        // 2,500 as negative.
        assertEquals("8,500원", ((TextView) order.findViewById(R.id.request_total_payment_amount)).getText().toString());
        assertEquals("-2,500원", ((TextView) order.findViewById(R.id.request_total_discount_price)).getText().toString());
        ((CheckBox) order.findViewById(R.id.agree_checkbox)).setChecked(true);
        order.findViewById(R.id.btn_order).performClick();
        StoreApp.follow(WebHaemukjaStoreActivity.class);
        // The seed already holds one order (the last test expects one after a refusal), so the
        // order just placed has id 2. It records the coupon amount, the paid price and the id of
        // the user coupon used.
        JsonObject made = server.store().find("orders", 2);
        assertEquals(2500, made.get("coupons_price").getAsInt());
        assertEquals(8500, made.get("payment_price").getAsInt());
        assertEquals("[2]", made.get("_user_coupons").toString());
    }

    @Test
    public void twoCopiesOfACouponUsableTwiceAreBothChosenButNotAThird() throws Exception {
        JsonObject seed = AppHarness.seed();
        // the delivery coupon may be used twice; the user holds three copies of it
        seed.getAsJsonArray("coupons").get(1).getAsJsonObject().addProperty("use_limit_per_user", 2);
        JsonArray mine = seed.getAsJsonArray("user_coupons");
        JsonObject shipping = mine.get(1).getAsJsonObject();
        // Distinct expiry dates tell the copies apart on screen, since inRow finds a row by its
        // text.
        shipping.addProperty("expired_at", "2099-09-30 23:59:59");
        for (String month : new String[]{"10", "11"}) {
            JsonObject copy = shipping.deepCopy();
            // mine grows inside the loop, so with n rows seeded the two copies get ids n+1 and
            // then n+2.
            copy.addProperty("id", mine.size() + 1);
            copy.addProperty("expired_at", "2099-" + month + "-30 23:59:59");
            mine.add(copy);
        }
        start(seed);
        HaemukjaStoreOrderActivity order = StoreApp.openOrder(StoreApp.openCart());
        // Waiting for the last copy's date means all three copies are listed before any is tapped.
        MyCouponListActivity chooser = openChooser(order, "2099-11-30");
        View list = chooser.findViewById(R.id.recycler_view);
        StoreApp.inRow(list, "2099-09-30", R.id.layout_coupon_item).performClick();
        StoreApp.inRow(list, "2099-10-30", R.id.layout_coupon_item).performClick();
        assertEquals("2개 쿠폰 적용하기", ((TextView) chooser.findViewById(R.id.btn_apply_coupon)).getText().toString());
        // a third copy is over the limit of two
        StoreApp.inRow(list, "2099-11-30", R.id.layout_coupon_item).performClick();
        // The third tap is refused with a toast, and the count on the button stays at two.
        assertEquals("동일 쿠폰 중복 사용 가능 개수가 초과되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("2개 쿠폰 적용하기", ((TextView) chooser.findViewById(R.id.btn_apply_coupon)).getText().toString());
        chooser.findViewById(R.id.btn_apply_coupon).performClick();
        StoreApp.returnTo(order, chooser);

        // Two copies at 2,500 each give 5,000 off, and the 26,000 left means the order came to
        // 31,000 before coupons.
        assertEquals("-5,000원", ((TextView) order.findViewById(R.id.request_total_discount_price)).getText().toString());
        assertEquals("26,000원", ((TextView) order.findViewById(R.id.request_total_payment_amount)).getText().toString());
    }

    @Test
    public void theServerRefusesACouponUnderItsMinimumWithItsMessage() throws Exception {
        start(AppHarness.seed());
        HaemukjaStoreOrderActivity order = StoreApp.openOrder(StoreApp.openCart());
        MyCouponListActivity coupons = openChooser(order, "Welcome 3,000 off");
        View list = coupons.findViewById(R.id.recycler_view);
        StoreApp.inRow(list, "Welcome 3,000 off", R.id.layout_coupon_item).performClick();
        coupons.findViewById(R.id.btn_apply_coupon).performClick();
        StoreApp.returnTo(order, coupons);
        // the coupon's minimum rose after it was chosen
        server.store().find("coupons", 1).addProperty("minimum_price", 50000);

        ((CheckBox) order.findViewById(R.id.agree_checkbox)).setChecked(true);
        order.findViewById(R.id.btn_order).performClick();
        StoreApp.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's message names the coupon and its new minimum, and the order count stays at
        // the seed's one, so no order was saved.
        assertEquals("Welcome 3,000 off needs an order of at least 50000", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().all("orders").size());
    }
}
