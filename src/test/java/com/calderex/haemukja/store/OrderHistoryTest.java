/*
 * Runs the purchase-order screens against a seed with two orders: the seed's paid order, dated
 * back two months, and an unpaid copy made in setUp. Each test opens the dashboard, follows a
 * button into the order list and taps an order code to reach its detail. From there it goes to
 * tracking, buy confirm, cancel, a return or an address change, checking both the screens and the
 * server's store. The list and detail helpers return only once their content has loaded, and the
 * server is stopped after every test.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.WebActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderCancelListActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListDetailActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderModifyAddressActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderRefundListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The order history from the dashboard, an order's detail, courier tracking, buy confirm, cancel, return and a
 * new address. The seed's paid order was made two months ago; a second order, unpaid, today.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderHistoryTest {
    private ApiServer server;
    /**
     * The dashboard opened in setUp; each test enters the order list through one of its buttons.
     */
    private View dashboard;

    @Before
    public void setUp() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonObject paid = seed.getAsJsonArray("orders").get(0).getAsJsonObject();
        // Two months back keeps the paid order inside the last-three-months period that the
        // dashboard asks for.
        Calendar twoMonthsAgo = Calendar.getInstance();
        twoMonthsAgo.add(Calendar.MONTH, -2);
        paid.addProperty("_created_at", new SimpleDateFormat(ApiServer.DATE_FORMAT).format(twoMonthsAgo.getTime()));
        // Copied through its JSON text, so changing the unpaid order leaves the paid one as it
        // was.
        JsonObject unpaid = JsonParser.parseString(paid.toString()).getAsJsonObject();
        unpaid.addProperty("id", 2);
        unpaid.addProperty("order_code", "HM20240301-000002");
        unpaid.addProperty("order_status", "order_request");
        unpaid.addProperty("payment_status", "ready");
        // Removes the creation and payment dates copied from the paid order, so the copy carries
        // neither the two-month-old date nor a payment time.
        unpaid.remove("_created_at");
        unpaid.remove("paid_at");
        // Keeps only the first product line, gives it id 3 so that it does not share the id of the
        // line it was copied from, and sets it to order_request like its order.
        unpaid.getAsJsonArray("order_products").remove(1);
        JsonObject product = unpaid.getAsJsonArray("order_products").get(0).getAsJsonObject();
        product.addProperty("id", 3);
        product.addProperty("order_status", "order_request");
        seed.getAsJsonArray("orders").add(unpaid);
        server = AppHarness.startServer(seed);
        StoreApp.signIn(server);
        dashboard = StoreApp.openDashboard();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the order list from a dashboard button and waits until an order code starting with
     * HM2024 shows.
     */
    private PurchaseOrderListActivity list(int button) throws Exception {
        dashboard.findViewById(button).performClick();
        PurchaseOrderListActivity list = StoreApp.follow(PurchaseOrderListActivity.class);
        StoreApp.until(() -> StoreApp.shows(list.findViewById(R.id.recycler), "HM2024"));
        return list;
    }

    /**
     * Taps the row showing code and waits for the detail's scroll view to become visible, taken as
     * the sign that the detail has loaded.
     */
    private PurchaseOrderListDetailActivity detail(PurchaseOrderListActivity list, String code) throws Exception {
        StoreApp.tapText(list.findViewById(R.id.recycler), code);
        PurchaseOrderListDetailActivity detail = StoreApp.follow(PurchaseOrderListDetailActivity.class);
        StoreApp.until(() -> detail.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return detail;
    }

    /**
     * The decor view spans the whole window, so text checks see every view on the screen.
     */
    private static View screen(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void theHistoryOfThreeMonthsOpensAnOrderWhoseParcelIsTrackedAndConfirmed() throws Exception {
        PurchaseOrderListActivity list = list(R.id.btn_orders_more);
        View rows = list.findViewById(R.id.recycler);
        StoreApp.settle();
        // the dashboard asks for three months of every status, and the filters show that choice
        assertEquals("최근 3개월", ((Spinner) StoreApp.laidOut(rows).findViewById(R.id.spinner_date)).getSelectedItem().toString());
        assertEquals("전체 상태", ((Spinner) rows.findViewById(R.id.spinner_delivery_type)).getSelectedItem().toString());
        // Both orders are listed, because three months of every status covers the two-month-old
        // paid order and today's unpaid one.
        assertTrue(StoreApp.shows(rows, "HM20240201-000001"));
        assertTrue(StoreApp.shows(rows, "HM20240301-000002"));

        PurchaseOrderListDetailActivity detail = detail(list, "HM20240201-000001");
        assertTrue(StoreApp.shows(screen(detail), "(04524) 12 Sejong-daero, Jung-gu, Seoul Apt 101"));
        // A paid order with delivered products offers a return (반품신청) rather than a cancel.
        assertEquals("반품신청", ((TextView) detail.findViewById(R.id.btn_submit)).getText().toString());

        // Tracking opens WebActivity with the courier's tracking page as its url extra.
        StoreApp.inRow(screen(detail), "Spring Greens Box", R.id.btn_delivery).performClick();
        Intent tracking = StoreApp.started();
        assertEquals(WebActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("https://tracking.example/track100200300", tracking.getStringExtra("url"));

        // Buy confirm asks in a dialog; yes moves the first line from shipping to shipped on the
        // server, and the 배송중 (shipping) label then leaves the screen.
        StoreApp.inRow(screen(detail), "Spring Greens Box", R.id.btn_buy_confirm).performClick();
        StoreApp.tapInDialog(R.id.btn_yes);
        StoreApp.until(() -> "shipped".equals(server.store().find("orders", 1).getAsJsonArray("order_products")
                .get(0).getAsJsonObject().get("order_status").getAsString()));
        StoreApp.until(() -> !StoreApp.shows(screen(detail), "배송중"));
        // every product bought: the order's points are given
        assertEquals(1200 + 177, server.store().user(1).get("points").getAsInt());
    }

    @Test
    public void anOrderWhoseFirstProductHasNoOptionsShowsEveryProduct() throws Exception {
        // Gives the first product an empty options array in the store before the screens load the
        // order; the detail must still list the second product as well.
        server.store().find("orders", 1).getAsJsonArray("order_products").get(0).getAsJsonObject()
                .add("order_product_options", new JsonArray());
        PurchaseOrderListDetailActivity detail = detail(list(R.id.btn_orders_more), "HM20240201-000001");
        assertTrue(StoreApp.shows(screen(detail), "Spring Greens Box"));
        assertTrue(StoreApp.shows(screen(detail), "Aged Soy Sauce 500ml"));
    }

    @Test
    public void anUnpaidOrderListedByItsStatusIsCancelled() throws Exception {
        // The order_request count opens the list already filtered to 결제대기 (awaiting payment), so
        // the paid order is left out.
        PurchaseOrderListActivity list = list(R.id.order_request_count);
        View rows = list.findViewById(R.id.recycler);
        StoreApp.settle();
        assertEquals("결제대기", ((Spinner) StoreApp.laidOut(rows).findViewById(R.id.spinner_delivery_type)).getSelectedItem().toString());
        assertFalse(StoreApp.shows(rows, "HM20240201-000001"));

        PurchaseOrderListDetailActivity detail = detail(list, "HM20240301-000002");
        // An unpaid order offers a cancel (취소신청) instead of a return.
        assertEquals("취소신청", ((TextView) detail.findViewById(R.id.btn_submit)).getText().toString());
        detail.findViewById(R.id.btn_submit).performClick();
        PurchaseOrderCancelListActivity cancel = StoreApp.follow(PurchaseOrderCancelListActivity.class);
        // Cancel is confirmed in a dialog; no reason is picked in the test, yet the stored reason
        // is change_of_mind.
        cancel.findViewById(R.id.btn_cancel_order).performClick();
        StoreApp.tapInDialog(R.id.btn_yes);
        StoreApp.until(cancel::isFinishing);
        JsonObject order = server.store().find("orders", 2);
        assertEquals("order_cancel_payment", order.get("order_status").getAsString());
        assertEquals("change_of_mind", order.get("cancel_reason_code").getAsString());

        StoreApp.returnTo(detail, cancel);
        assertTrue(StoreApp.shows(screen(detail), "주문취소가 완료되었습니다"));
        assertTrue(StoreApp.shows(screen(detail), "주문취소완료"));
        // Once the order is cancelled, the detail shows the completed state and hides its submit
        // button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void anUnpaidOrderGetsANewAddress() throws Exception {
        PurchaseOrderListDetailActivity detail = detail(list(R.id.order_request_count), "HM20240301-000002");
        detail.findViewById(R.id.btn_address_modify).performClick();
        PurchaseOrderModifyAddressActivity modify = StoreApp.follow(PurchaseOrderModifyAddressActivity.class);
        ((TextView) modify.findViewById(R.id.edit_address2)).setText("Apt 202");
        // Only address2 is changed; the postcode and road address are still the seed's, and the
        // detail screen joins the parts with spaces.
        modify.findViewById(R.id.btn_confirm).performClick();
        StoreApp.until(modify::isFinishing);
        assertEquals("Apt 202", server.store().find("orders", 2).get("address2").getAsString());
        StoreApp.returnTo(detail, modify);
        assertTrue(StoreApp.shows(screen(detail), "(04524) 12 Sejong-daero, Jung-gu, Seoul Apt 202"));
    }

    @Test
    public void aShippedProductIsAskedToBeReturned() throws Exception {
        PurchaseOrderListDetailActivity detail = detail(list(R.id.btn_orders_more), "HM20240201-000001");
        detail.findViewById(R.id.btn_submit).performClick();
        PurchaseOrderRefundListActivity refund = StoreApp.follow(PurchaseOrderRefundListActivity.class);
        View rows = StoreApp.laidOut(refund.findViewById(R.id.recycler_view));
        CheckBox greens = StoreApp.inRow(rows, "Spring Greens Box", R.id.checkBox);
        CheckBox soy = StoreApp.inRow(rows, "Aged Soy Sauce 500ml", R.id.checkBox);
        // every line starts ticked; with none ticked the request is refused
        assertTrue(greens.isChecked() && soy.isChecked());
        // Unticking both lines and tapping refund brings the empty-selection toast and sends
        // nothing.
        greens.performClick();
        soy.performClick();
        StoreApp.laidOut(rows).findViewById(R.id.btn_refund).performClick();
        assertEquals("반품 신청할 상품을 확인해주세요", ShadowToast.getTextOfLatestToast());
        // Only the soy line is ticked again; reason item 2 is stored as defective and shown on the
        // detail as 상품 불량.
        soy.performClick();
        ((Spinner) rows.findViewById(R.id.spinner_delivery_message)).setSelection(2);
        StoreApp.settle();
        StoreApp.laidOut(rows).findViewById(R.id.btn_refund).performClick();
        StoreApp.tapInDialog(R.id.btn_yes);
        StoreApp.until(refund::isFinishing);
        JsonObject returned = server.store().find("orders", 1).getAsJsonArray("order_products").get(1).getAsJsonObject();
        assertEquals("refund_request", returned.get("order_status").getAsString());
        assertEquals("defective", returned.get("refund_reason_code").getAsString());
        // The unticked greens line stays shipping, so the return touched only the ticked line.
        assertEquals("shipping", server.store().find("orders", 1).getAsJsonArray("order_products").get(0).getAsJsonObject()
                .get("order_status").getAsString());

        StoreApp.returnTo(detail, refund);
        StoreApp.until(() -> StoreApp.shows(screen(detail), "반품사유 : 상품 불량"));
    }
}
