/*
 * Drives the delivery-address screens reached from the order form against a seeded local
 * ApiServer, checking both what the screens show and what the server's store holds afterwards.
 * setUp adds a second, non-selected saved address (id 2) beside the seed's own, starts the server,
 * signs in and opens the order form through the cart. Each test then opens the address list with
 * openList and works from there. The server is stopped after every test, so each test starts from
 * the same seed.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreAddDeliveryActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreOrderActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreSearchAddressActivity;
import com.calderex.haemukja.ui.haemukjaStore.order.HaemukjaStoreUserDeliveriesActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The delivery addresses, from the order form: list, add with the road-address search, edit, delete, choose. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeliveryAddressTest {
    /**
     * Started fresh for each test; the tests read its store directly to confirm what the screens
     * saved.
     */
    private ApiServer server;
    private HaemukjaStoreOrderActivity order;

    @Before
    public void setUp() throws Exception {
        JsonObject seed = AppHarness.seed();
        // Id 2 with selected false makes this a second address beside the seed's default, so the
        // list shows two rows and the address added in the first test is looked up as id 3.
        seed.getAsJsonArray("user_deliveries").add(JsonParser.parseString("{\"id\":2,\"user_id\":1,\"recipient\":\"Joon Lee\","
                + "\"phone\":\"01098765432\",\"postcode\":\"48094\",\"address1\":\"55 Haeundae-ro, Haeundae-gu, Busan\","
                + "\"address2\":\"Unit 5\",\"shipment_message\":\"\",\"selected\":false}"));
        server = AppHarness.startServer(seed);
        StoreApp.signIn(server);
        // The order form must be open before openList, which reaches the list through the form's
        // address toolbar.
        order = StoreApp.openOrder(StoreApp.openCart());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only once the seeded Joon Lee row shows, so callers can tap rows without racing the
     * list's load.
     */
    private HaemukjaStoreUserDeliveriesActivity openList() throws Exception {
        order.findViewById(R.id.address_toolbar).performClick();
        HaemukjaStoreUserDeliveriesActivity list = StoreApp.follow(HaemukjaStoreUserDeliveriesActivity.class);
        StoreApp.until(() -> StoreApp.shows(list.findViewById(R.id.recyclerView_user_deliveries), "Joon Lee"));
        return list;
    }

    /**
     * Sets the field's text straight on the view, with no key events.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewAddressFoundByTheRoadSearchIsSavedAndChosenForTheOrder() throws Exception {
        HaemukjaStoreUserDeliveriesActivity list = openList();
        View rows = list.findViewById(R.id.recyclerView_user_deliveries);
        StoreApp.tapText(rows, "배송지 추가");
        HaemukjaStoreAddDeliveryActivity add = StoreApp.follow(HaemukjaStoreAddDeliveryActivity.class);

        // The postcode search is its own screen; the result tapped there fills the postcode and
        // road address on the add form once the test returns to it.
        add.findViewById(R.id.btn_open_postcode).performClick();
        HaemukjaStoreSearchAddressActivity search = StoreApp.follow(HaemukjaStoreSearchAddressActivity.class);
        View results = StoreApp.laidOut(search.findViewById(R.id.address_recyclerView));
        ((TextView) results.findViewById(R.id.edit_search_text)).setText("olympic seoul");
        results.findViewById(R.id.btn_search).performClick();
        // The search text matches the Seoul road address only, so the Busan address from setUp
        // must not be among the results.
        StoreApp.until(() -> StoreApp.shows(results, "300 Olympic-ro, Songpa-gu, Seoul"));
        assertFalse(StoreApp.shows(results, "Haeundae"));
        StoreApp.tapText(results, "300 Olympic-ro, Songpa-gu, Seoul");
        StoreApp.returnTo(add, search);
        // 05551 is the postcode of the tapped result, carried back into the add form.
        assertEquals("05551", ((TextView) add.findViewById(R.id.edit_post_code)).getText().toString());

        // Validation goes field by field: the empty recipient is reported first, then the
        // seven-digit phone 0101234 is refused, and only with every field filled does confirm
        // save.
        add.findViewById(R.id.textView_confirm).performClick();
        assertEquals("받는분 항목은 필수 입력값입니다", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_recipient, "Hana Kim");
        type(add, R.id.edit_phone, "0101234");
        add.findViewById(R.id.textView_confirm).performClick();
        assertEquals("전화번호 항목은 필수입력값입니다", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_phone, "01055556666");
        type(add, R.id.edit_address2, "Tower B 1203");
        add.findViewById(R.id.textView_confirm).performClick();
        // Confirm finishes the add screen after saving; waiting on isFinishing keeps the store
        // lookup below from running before the save.
        StoreApp.until(add::isFinishing);
        JsonObject saved = server.store().find("user_deliveries", 3);
        assertEquals("Hana Kim", saved.get("recipient").getAsString());
        assertEquals("300 Olympic-ro, Songpa-gu, Seoul", saved.get("address1").getAsString());

        StoreApp.returnTo(list, add);
        StoreApp.until(() -> StoreApp.shows(rows, "Hana Kim"));
        // Tapping the new row chooses it, and the list's confirm hands that choice back to the
        // order form.
        StoreApp.tapText(rows, "Hana Kim");
        list.findViewById(R.id.textView_confirm).performClick();
        StoreApp.returnTo(order, list);
        // The order form joins the bracketed postcode, the road address and the detail address
        // with no spaces between them.
        assertEquals("(05551)300 Olympic-ro, Songpa-gu, SeoulTower B 1203",
                ((TextView) order.findViewById(R.id.textView_address)).getText().toString());
    }

    @Test
    public void anAddressIsEditedAndAnotherDeleted() throws Exception {
        HaemukjaStoreUserDeliveriesActivity list = openList();
        View rows = list.findViewById(R.id.recyclerView_user_deliveries);
        // the default address can't be deleted from the list
        assertEquals(View.INVISIBLE, StoreApp.<View>inRow(rows, "Mina Park", R.id.textView_delete).getVisibility());

        // Modify opens the same add screen prefilled with the row's values, so the edit is checked
        // through the detail address it shows and then saves.
        StoreApp.inRow(rows, "Joon Lee", R.id.textView_modify).performClick();
        HaemukjaStoreAddDeliveryActivity edit = StoreApp.follow(HaemukjaStoreAddDeliveryActivity.class);
        assertEquals("Unit 5", ((TextView) edit.findViewById(R.id.edit_address2)).getText().toString());
        type(edit, R.id.edit_address2, "Unit 7");
        edit.findViewById(R.id.textView_confirm).performClick();
        StoreApp.until(edit::isFinishing);
        assertEquals("Unit 7", server.store().find("user_deliveries", 2).get("address2").getAsString());
        StoreApp.returnTo(list, edit);
        StoreApp.until(() -> StoreApp.shows(rows, "Unit 7"));

        // Delete asks first; the positive button of the latest AlertDialog confirms it.
        StoreApp.inRow(rows, "Joon Lee", R.id.textView_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The address leaves the server (find returns null) before its row leaves the list, while
        // the default address stays.
        StoreApp.until(() -> server.store().find("user_deliveries", 2) == null);
        StoreApp.until(() -> !StoreApp.shows(rows, "Joon Lee"));
        assertTrue(StoreApp.shows(rows, "Mina Park"));
    }
}
