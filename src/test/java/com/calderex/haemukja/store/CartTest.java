/*
 * Drives the store cart screen under Robolectric against a local ApiServer seeded with JSON, and
 * checks both what the screen shows and what the server's store holds afterwards. Each test builds
 * its seed and calls openCart, which starts the server, signs in against it and opens the cart, in
 * that order, so the server field is set before tearDown stops it. Actions are clicks on rows
 * found by their text. Because the screen's requests finish asynchronously, the tests wait on a
 * server record or a view to change before asserting. Server refusals are set up either by a route
 * override or by editing the store after the cart is shown.
 */
package com.calderex.haemukja.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;
import haemukjaserver.Json;
import haemukjaserver.Reply;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The cart from the store home: its lines and totals, counts changed, lines deleted, the price check. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CartTest {
    private ApiServer server;

    /**
     * The order matters: the server must be running before signIn is given it, and the cart is
     * opened only once signed in.
     */
    private HaemukjaStoreCartActivity openCart(JsonObject seed) throws Exception {
        server = AppHarness.startServer(seed);
        StoreApp.signIn(server);
        return StoreApp.openCart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the text of the view with this id under StoreApp.laidOut(root); the cast fails with a
     * ClassCastException if that view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) StoreApp.laidOut(root).findViewById(id)).getText().toString();
    }

    /**
     * The seed cart holds cart 1 at 2 × 10,000 and cart 2, the soy sauce, at 1 × 8,000. One plus
     * on the soy sauce gives 2 × 10,000 + 2 × 8,000 = 36,000, which reaches the 30,000 threshold,
     * so the 3,000 fee drops to 0 and payment equals the product total.
     */
    @Test
    public void linesAndTotalsFromTheServerAndACountChangeIsKept() throws Exception {
        HaemukjaStoreCartActivity cart = openCart(AppHarness.seed());
        View list = cart.findViewById(R.id.recyclerView);
        assertTrue(StoreApp.shows(StoreApp.laidOut(list), "Spring Greens Box"));
        // 2 x 10,000 + 8,000, one seller's conditional fee of 3,000 under 30,000
        assertEquals("28,000원", text(list, R.id.total_price));
        assertEquals("3,000원", text(list, R.id.total_delivery_fee));
        assertEquals("31,000원", text(list, R.id.text_payment_price));

        StoreApp.inRow(list, "Aged Soy Sauce 500ml", R.id.btn_option_plus).performClick();
        // Waits on the server's record first, so the total checked next comes from a count the
        // server accepted.
        StoreApp.until(() -> server.store().find("carts", 2).get("count").getAsInt() == 2);
        // The total is polled rather than asserted, since the screen changes only after the server
        // has answered.
        StoreApp.until(() -> "36,000원".equals(text(list, R.id.total_price)));
        assertEquals("0원", text(list, R.id.total_delivery_fee));
        assertEquals("36,000원", text(list, R.id.text_payment_price));
    }

    /** The server refuses a new count: the cart is loaded again and keeps the count and totals it had. */
    @Test
    public void aCountTheServerRefusesIsNotShownOrCharged() throws Exception {
        // Only PATCH v4/carts/2 is given this reply, so changing the soy sauce count is refused
        // with success false.
        HaemukjaStoreCartActivity cart = openCart(AppHarness.seed());
        server.route("PATCH", "v4/carts/2", r -> Reply.json(Json.obj("success", false, "message", "Only one left")));
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        // Kept to detect the reload: a different adapter on the list is the sign that the cart was
        // fetched again after the refusal.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        StoreApp.inRow(list, "Aged Soy Sauce 500ml", R.id.btn_option_plus).performClick();
        StoreApp.until(() -> list.getAdapter() != shown);
        // The total stays at the seed's 28,000 and the row count at 1, so the tapped +1 was
        // neither shown nor charged.
        assertEquals("28,000원", text(list, R.id.total_price));
        assertEquals("1", ((TextView) StoreApp.inRow(StoreApp.laidOut(list), "Aged Soy Sauce 500ml", R.id.count)).getText().toString());
    }

    /**
     * Deleting cart 2, one soy sauce at 8,000, leaves only cart 1's 2 × 10,000 = 20,000, and cart
     * 1 must still exist on the server.
     */
    @Test
    public void deletingALineTakesItOutOfTheServerCart() throws Exception {
        HaemukjaStoreCartActivity cart = openCart(AppHarness.seed());
        View list = cart.findViewById(R.id.recyclerView);
        StoreApp.inRow(list, "Aged Soy Sauce 500ml", R.id.btn_del).performClick();
        // Server first, then the list: a row vanishing while the record still exists would not
        // prove the delete was sent.
        StoreApp.until(() -> server.store().find("carts", 2) == null);
        StoreApp.until(() -> !StoreApp.shows(StoreApp.laidOut(list), "Aged Soy Sauce 500ml"));
        assertEquals("20,000원", text(list, R.id.total_price));
        assertTrue(server.store().find("carts", 1) != null);
    }

    /**
     * Both seed lines share product 1 with different options. Deleting the size line must remove
     * both server rows, leave no carts, show the empty view and hide the order button.
     */
    @Test
    public void deletingTheOnlyProductLineTakesItsOptionLinesWithItAndEmptiesTheCart() throws Exception {
        JsonObject seed = AppHarness.seed();
        JsonArray carts = new JsonArray();
        carts.add(JsonParser.parseString("{\"id\":1,\"user_id\":1,\"product_id\":1,\"count\":1,\"options\":[101],"
                + "\"description\":\"Size : 500g\"}"));
        carts.add(JsonParser.parseString("{\"id\":2,\"user_id\":1,\"product_id\":1,\"count\":1,\"options\":[103],"
                + "\"description\":\"Extra : Herb bundle\"}"));
        // JsonObject.add replaces the harness's carts entry, so these two lines are the whole
        // cart.
        seed.add("carts", carts);
        HaemukjaStoreCartActivity cart = openCart(seed);
        View list = cart.findViewById(R.id.recyclerView);
        // The row shows "Extra: Herb bundle" while the stored description has a space before the
        // colon, so row lookups use the shown form.
        assertTrue(StoreApp.shows(StoreApp.laidOut(list), "Extra: Herb bundle"));
        StoreApp.inRow(list, "Size: 500g", R.id.btn_del).performClick();
        StoreApp.until(() -> server.store().all("carts").isEmpty());
        StoreApp.until(() -> cart.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // Hidden as INVISIBLE, not GONE, so the assertion checks that exact value.
        assertEquals(View.INVISIBLE, cart.findViewById(R.id.btn_order).getVisibility());
    }

    /**
     * The product's discount price changes on the server after the cart already showed the old
     * price; ordering must fail with the server's message and start nothing.
     */
    @Test
    public void aPriceChangedSinceTheCartWasShownIsRefusedWithTheServersMessage() throws Exception {
        HaemukjaStoreCartActivity cart = openCart(AppHarness.seed());
        server.store().find("products", 2).addProperty("discount_price", 7000);
        cart.findViewById(R.id.btn_order).performClick();
        // Waits for any toast, then checks its text; the text is also the failure message, so a
        // mismatch shows what was toasted.
        StoreApp.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("prices have changed"));
        // A null here means no activity start was recorded after the order click.
        assertNull(AppHarness.nextStarted());
    }
}
