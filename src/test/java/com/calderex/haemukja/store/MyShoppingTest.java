/*
 * Opens the my-shopping dashboard for a signed-in user against the default seed and checks the
 * order counts per status, the coupon and point totals, the store's hours and where each button
 * leads. Each tap is checked through the Intent it started rather than by running the next screen.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.calderex.haemukja.ui.haemukjaStore.purchaseOrder.PurchaseOrderListActivity;

import haemukjaserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My shopping dashboard on my page, reached from the store home: status counts, benefits, the CS phone. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyShoppingTest {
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
     * Reads the text of the TextView with this id under root as a String.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theDashboardCountsOrdersByStatusAndShowsBenefitsAndTheStore() throws Exception {
        View dashboard = StoreApp.openDashboard();
        // the seed's order has one product shipping and one shipped
        assertEquals("0", text(dashboard, R.id.order_request_count));
        assertEquals("1", text(dashboard, R.id.shipping_count));
        assertEquals("1", text(dashboard, R.id.shipped_count));
        assertEquals("쿠폰 2", text(dashboard, R.id.textView_my_coupon_count));
        assertEquals("포인트 1200", text(dashboard, R.id.textView_my_point_count));
        // The hours and closed days come from the seeded store settings.
        assertEquals("10:00-18:00", text(dashboard, R.id.operation_time));
        assertEquals("Weekends and holidays", text(dashboard, R.id.closed));

        // The call button opens the dialer with the store number (ACTION_DIAL); it does not place
        // the call.
        dashboard.findViewById(R.id.textView_call).performClick();
        Intent call = StoreApp.started();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:1588-0000", call.getDataString());

        // A status count opens the order list filtered to that status, with status and period
        // passed as string extras; "3" is the three-month period.
        dashboard.findViewById(R.id.shipping_count).performClick();
        Intent list = StoreApp.started();
        assertEquals(PurchaseOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("shipping", list.getStringExtra("status"));
        assertEquals("3", list.getStringExtra("period"));

        // The cart button starts the cart screen.
        dashboard.findViewById(R.id.btn_cart).performClick();
        assertEquals(HaemukjaStoreCartActivity.class.getName(), StoreApp.started().getComponent().getClassName());
    }
}
