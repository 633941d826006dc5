/*
 * Takes the seeded cart to the order form and through the payment WebView, checking the order the
 * server records, the request the page is given and the result screen. With no payment made, the
 * server's check reports the order unpaid and the result shows a failure. When a test first marks
 * the order paid through OrderRoutes.markPaid, it sees success instead. Other tests cover the
 * card-app return link and an order form with no delivery address; every test starts its own
 * server, which tearDown stops.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.WebHaemukjaStoreActivity;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderCompleteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import haemukjaserver.ApiServer;
import haemukjaserver.OrderRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * From the cart to the order form, the order asked of the server, the payment page (billing: it answers
 * unpaid) and the result the server's payment check gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderPaymentTest {
    /**
     * Set by openOrder or by the test itself; tearDown stops it, so every test must start one.
     */
    private ApiServer server;

    /**
     * Starts the server with seed, signs in and opens the order form from the cart, the common
     * start of most tests.
     */
    private HaemukjaStoreOrderActivity openOrder(JsonObject seed) throws Exception {
        server = AppHarness.startServer(seed);
        StoreApp.signIn(server);
        return StoreApp.openOrder(StoreApp.openCart());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Taps order and returns the payment activity it starts; the agreement checkbox must already
     * be ticked, or the form only shows a toast.
     */
    private WebHaemukjaStoreActivity order(HaemukjaStoreOrderActivity order) throws Exception {
        order.findViewById(R.id.btn_order).performClick();
        return StoreApp.follow(WebHaemukjaStoreActivity.class);
    }

    @Test
    public void theOrderIsMadeUnpaidThePaymentPageAnswersUnpaidAndTheFailureIsShown() throws Exception {
        HaemukjaStoreOrderActivity order = openOrder(AppHarness.seed());
        assertTrue(StoreApp.shows(order.getWindow().getDecorView(), "(04524)12 Sejong-daero, Jung-gu, SeoulApt 101"));
        // 28,000 of products plus the 3,000 fee gives 31,000 to pay.
        assertEquals("28,000원", text(order, R.id.request_total_product_price));
        assertEquals("3,000원", text(order, R.id.request_total_product_fee));
        assertEquals("31,000원", text(order, R.id.request_total_payment_amount));

        // Without the payment agreement the order is refused with a toast.
        order.findViewById(R.id.btn_order).performClick();
        assertEquals("결제 약관에 동의해주세요", ShadowToast.getTextOfLatestToast());
        ((CheckBox) order.findViewById(R.id.agree_checkbox)).setChecked(true);
        WebHaemukjaStoreActivity web = order(order);
        // The seed already holds order 1, so the new order is id 2, stored unpaid (ready) for the
        // full 31,000.
        JsonObject made = server.store().find("orders", 2);
        assertEquals("ready", made.get("payment_status").getAsString());
        assertEquals(31000, made.get("payment_price").getAsInt());

        // The page's request names the order id as merchant_uid and carries the same 31,000.
        JsonObject request = StoreApp.paymentRequest(web);
        assertEquals(31000, request.get("amount").getAsInt());
        assertEquals(2, request.get("merchant_uid").getAsInt());
        assertEquals("card", request.get("pay_method").getAsString());
        // The page answers with no payment made, so the result comes from the server's check of
        // order 2.
        StoreApp.paymentPageAnswers(web, request);

        HaemukjaStoreOrderCompleteActivity result = StoreApp.follow(HaemukjaStoreOrderCompleteActivity.class);
        StoreApp.until(() -> result.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        assertEquals("결제를 실패하였습니다", text(result, R.id.text_result_title));
        // The screen's text is passed as the assertion message, so a failure shows what it said.
        assertTrue(text(result, R.id.order_name), text(result, R.id.order_name).contains("has not been confirmed"));
        assertEquals("order_request", server.store().find("orders", 2).get("order_status").getAsString());
        // Both seeded cart lines stay, since nothing was paid.
        assertEquals(2, server.store().all("carts").size());

        // back to the order form, and the order asked for again
        result.findViewById(R.id.btn_submit).performClick();
        // Going back from the failure leaves the order form open for another try.
        StoreApp.returnTo(web, result);
        StoreApp.returnTo(order, web);
        assertFalse(order.isFinishing());
        WebHaemukjaStoreActivity again = order(order);
        // Asking again makes a new order, id 3, rather than reusing order 2.
        assertEquals(3, StoreApp.paymentRequest(again).get("merchant_uid").getAsInt());
    }

    @Test
    public void aPaymentTheTestConfirmsCompletesTheOrderAndClosesTheOrderScreens() throws Exception {
        server = AppHarness.startServer(AppHarness.seed());
        StoreApp.signIn(server);
        HaemukjaStoreCartActivity cart = StoreApp.openCart();
        HaemukjaStoreOrderActivity order = StoreApp.openOrder(cart);
        ((CheckBox) order.findViewById(R.id.agree_checkbox)).setChecked(true);
        WebHaemukjaStoreActivity web = order(order);
        JsonObject request = StoreApp.paymentRequest(web);

        // Marking order 2 paid before the page answers makes the server's payment check succeed.
        assertTrue(OrderRoutes.markPaid(server.store(), 2));
        StoreApp.paymentPageAnswers(web, request);
        HaemukjaStoreOrderCompleteActivity result = StoreApp.follow(HaemukjaStoreOrderCompleteActivity.class);
        StoreApp.until(() -> result.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        assertEquals("Spring Greens Box", text(result, R.id.order_name));
        assertEquals("31,000원", text(result, R.id.order_price));
        // the paid order took its lines out of the cart
        assertTrue(server.store().all("carts").isEmpty());

        // After a success, the order form and the cart both finish as the test returns through
        // them.
        result.findViewById(R.id.btn_submit).performClick();
        StoreApp.returnTo(web, result);
        StoreApp.returnTo(order, web);
        assertTrue(order.isFinishing());
        StoreApp.returnTo(cart, order);
        assertTrue(cart.isFinishing());
    }

    @Test
    public void theCardAppsReturnToTheAppSchemeLoadsThePageItNames() throws Exception {
        HaemukjaStoreOrderActivity order = openOrder(AppHarness.seed());
        ((CheckBox) order.findViewById(R.id.agree_checkbox)).setChecked(true);
        order.findViewById(R.id.btn_order).performClick();
        // built as the system builds it, kept to hand it the link that brings the app back (singleTask)
        ActivityController<WebHaemukjaStoreActivity> payment =
                Robolectric.buildActivity(WebHaemukjaStoreActivity.class, StoreApp.started()).setup();
        StoreApp.paymentRequest(payment.get());
        WebView page = payment.get().findViewById(R.id.webView);
        // the payment page sends the payer to the card app, which when done opens the app's scheme + the page to go on
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ispmobile://TID=INIMX_ISP_1");
        // The card-app link is handed to the system: the started Intent carries it unchanged as
        // its data.
        assertEquals("ispmobile://TID=INIMX_ISP_1", StoreApp.started().getDataString());
        // The returning link is the app scheme followed by the whole page URL; newIntent delivers
        // it to the kept activity, which loads the URL after the scheme.
        payment.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("iamporttest://https://pg.example/return?imp_uid=imp_1")));
        assertEquals("https://pg.example/return?imp_uid=imp_1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withNoDeliveryAddressTheOrderIsNotSent() throws Exception {
        JsonObject seed = AppHarness.seed();
        // An empty user_deliveries array leaves the form with no address, so the add-address
        // layout shows.
        seed.add("user_deliveries", new JsonArray());
        HaemukjaStoreOrderActivity order = openOrder(seed);
        assertEquals(View.VISIBLE, order.findViewById(R.id.add_user_deliverie_layout_empty).getVisibility());
        ((CheckBox) order.findViewById(R.id.agree_checkbox)).setChecked(true);
        order.findViewById(R.id.btn_order).performClick();
        // Only the toast follows: the store keeps just the seed's one order and no screen is
        // started.
        assertEquals("배송정보를 확인해주세요", ShadowToast.getTextOfLatestToast());
        StoreApp.settle();
        assertEquals(1, server.store().all("orders").size());
        assertNull(AppHarness.nextStarted());
    }
}
