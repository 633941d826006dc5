/*
 * Checks the points screen reached from the dashboard, and points spent on an order, against the
 * default seed with a balance of 1,200 points. The first test reads the balance, the points
 * expected later and the history rows, then follows a row to its order. The second applies the
 * whole balance on the order form and shows that it leaves the user only when the order is marked
 * paid.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.WebHaemukjaStoreActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListDetailActivity;
import com.calderex.haemukja.ui.user.MyUserPointActivity;

import haemukjaserver.ApiServer;
import haemukjaserver.OrderRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My points from the dashboard, their history leading to its order, and points spent on an order. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PointTest {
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

    @Test
    public void myPointsShowTheBalanceAndHistoryAndARowOpensItsOrder() throws Exception {
        StoreApp.openDashboard().findViewById(R.id.btn_user_point).performClick();
        MyUserPointActivity points = StoreApp.follow(MyUserPointActivity.class);
        View list = points.findViewById(R.id.recycler_view);
        // Waits for the history row, so the list has loaded before the other checks.
        StoreApp.until(() -> StoreApp.shows(list, "Used on an order"));
        assertTrue(StoreApp.shows(list, "1,200 P"));
        // the paid order's points to come when it is bought
        assertTrue(StoreApp.shows(list, "177 P"));
        // Earnings show with + and spending with -; 1,500 earned less 300 spent matches the 1,200
        // balance.
        assertTrue(StoreApp.shows(list, "+ 1,500"));
        assertTrue(StoreApp.shows(list, "- 300"));

        // A row tied to an order starts that order's detail, passing orderId as an int extra, here
        // order 1.
        StoreApp.tapText(list, "Used on an order");
        Intent detail = StoreApp.started();
        assertEquals(PurchaseOrderListDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("orderId", 0));
    }

    @Test
    public void pointsSpentOnAnOrderAreTakenWhenItIsPaid() throws Exception {
        HaemukjaStoreOrderActivity order = StoreApp.openOrder(StoreApp.openCart());
        assertEquals("(1,200P)", ((TextView) order.findViewById(R.id.text_user_point_count)).getText().toString());
        // Applying points fills in the whole balance, 1200, and takes it off the total: 31,000 -
        // 1,200 = 29,800.
        order.findViewById(R.id.btn_open_user_point).performClick();
        assertEquals("1200", ((TextView) order.findViewById(R.id.edit_text_user_point)).getText().toString());
        assertEquals("29,800원", ((TextView) order.findViewById(R.id.request_total_payment_amount)).getText().toString());

        ((CheckBox) order.findViewById(R.id.agree_checkbox)).setChecked(true);
        order.findViewById(R.id.btn_order).performClick();
        StoreApp.follow(WebHaemukjaStoreActivity.class);
        // The order records the points it uses, 1200, when it is created.
        assertEquals(1200, server.store().find("orders", 2).get("points_price").getAsInt());
        // unpaid, nothing is taken yet
        assertEquals(1200, server.store().user(1).get("points").getAsInt());
        // markPaid takes the points, so the balance drops from 1,200 to 0.
        assertTrue(OrderRoutes.markPaid(server.store(), 2));
        assertEquals(0, server.store().user(1).get("points").getAsInt());
    }
}
