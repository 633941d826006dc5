// Stand-in for the app's API server: orders, payment check, history, detail, confirm, cancel, refund (v4/orders*).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * "orders" hold the app's PurchaseOrderInfo shape plus user_id, order_status, order_name, name, custom_data and
 * private keys (_created_at, _user_coupons, _points_issued, _refund, _imp_uid); each order product is a
 * ResultPurchaseOrderProduct with its own order_status. An order request prices the products again and checks the
 * coupons and points. Payment is billing, which this stand-in does not do: an order is created unpaid (payment_status
 * "ready", order_status "order_request") and the payment check answers unpaid, so the cart, coupons and points stay
 * as they were and the order may be asked for again; only a test marks it paid, with {@link #markPaid}, which takes
 * the cart lines it names out of the cart, marks its coupons used and takes its points. Product statuses:
 * order_request, order_complete, idle, shipping, shipped, order_cancel_request, order_cancel_payment, refund_request.
 * Seed orders with no _created_at count as made when the server starts.
 */
public final class OrderRoutes {
    /** The order request's code for coupons worth more than the order (the app asks, then resends with coupons_over_use). */
    static final String COUPONS_OVER_USE = "CP_SUC_00";
    private static final Set<String> CANCELABLE = new HashSet<>(Arrays.asList("order_request", "order_complete", "idle"));
    private static final Set<String> REFUNDABLE = new HashSet<>(Arrays.asList("shipping", "shipped"));
    private static final List<String> SUMMARY = Arrays.asList("order_request", "order_complete", "idle", "shipping", "shipped");
    private static final List<String> PAY_METHODS = Arrays.asList("card", "phone", "trans");
    private static final Pattern PERIOD = Pattern.compile("(\\d+)\\s*([dmy]?)");

    private OrderRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "v4/orders/price_verification.json", OrderRoutes::priceVerification);
        s.route("POST", "v4/orders/request.json", OrderRoutes::request);
        s.route("POST", "v4/orders/order_verification.json", OrderRoutes::verification);
        s.route("GET", "v4/orders.json", OrderRoutes::list);
        s.route("GET", "v4/orders/summary.json", OrderRoutes::summary);
        s.route("GET", "v4/orders", OrderRoutes::detail);
        s.route("POST", "v4/orders/order_confirm", OrderRoutes::confirm);
        s.route("POST", "v4/orders/order_cancel", OrderRoutes::cancel);
        s.route("POST", "v4/orders/refund_request.json", OrderRoutes::refund);
        s.route("PUT", "v4/orders/{id}", OrderRoutes::updateAddress);
        for (JsonObject order : s.store().all("orders")) {
            if (!order.has("_created_at")) {
                order.addProperty("_created_at", Store.now());
            }
        }
    }

    /**
     * Test only: what a confirmed payment does (the stand-in has no billing). The order becomes paid and its
     * unpaid products order_complete. False when there is no such order or it was cancelled.
     */
    public static boolean markPaid(Store store, int orderId) {
        synchronized (store) {
            JsonObject order = store.find("orders", orderId);
            if (order == null || "cancelled".equals(Json.str(order, "payment_status"))) {
                return false;
            }
            if (!paid(order)) {
                order.addProperty("payment_status", "paid");
                order.addProperty("paid_at", Store.now());
                order.addProperty("order_status", "order_complete");
                for (JsonObject op : products(order)) {
                    if ("order_request".equals(status(op))) {
                        op.addProperty("order_status", "order_complete");
                    }
                }
                JsonObject user = store.user(Json.num(order, "user_id", 0));
                JsonObject custom = JsonParser.parseString(Json.str(order, "custom_data")).getAsJsonObject();
                for (Integer cartId : Json.ints(Json.arr(custom, "carts"))) {
                    JsonObject row = store.find("carts", cartId);
                    if (row != null && Json.num(row, "user_id", 0) == Json.num(user, "id", 0)) {
                        store.delete("carts", cartId);
                    }
                }
                for (Integer id : Json.ints(Json.arr(order, "_user_coupons"))) {
                    JsonObject uc = store.find("user_coupons", id);
                    if (uc != null) {
                        uc.addProperty("active", false);
                        uc.addProperty("used_at", BenefitRoutes.plainTime(System.currentTimeMillis()));
                        uc.addProperty("order_id", Json.num(order, "id", 0));
                    }
                }
                BenefitRoutes.changePoints(store, user, -Json.num(order, "points_price", 0), "Used on an order", order);
            }
            return true;
        }
    }

    // ---- helpers

    private static List<JsonObject> products(JsonObject order) {
        return Json.objects(Json.arr(order, "order_products"));
    }

    private static String status(JsonObject orderProduct) {
        return String.valueOf(Json.str(orderProduct, "order_status"));
    }

    private static boolean paid(JsonObject order) {
        return "paid".equals(Json.str(order, "payment_status"));
    }

    private static boolean cancelled(JsonObject orderProduct) {
        return status(orderProduct).startsWith("order_cancel");
    }

    private static List<JsonObject> orders(Store store, JsonObject user) {
        int userId = Json.num(user, "id", 0);
        List<JsonObject> out = store.filter("orders", o -> Json.num(o, "user_id", 0) == userId);
        out.sort((a, b) -> Integer.compare(Json.num(b, "id", 0), Json.num(a, "id", 0)));
        return out;
    }

    private static JsonObject ownOrder(Store store, JsonObject user, int id) {
        JsonObject order = store.find("orders", id);
        if (order == null || Json.num(order, "user_id", 0) != Json.num(user, "id", 0)) {
            throw ApiError.notFound("Order");
        }
        return order;
    }

    private static JsonObject orderProduct(JsonObject order, int id) {
        for (JsonObject op : products(order)) {
            if (Json.num(op, "id", Integer.MIN_VALUE) == id) {
                return op;
            }
        }
        throw ApiError.invalid("Order product " + id + " is not in order " + Json.num(order, "id", 0));
    }

    private static int nextOrderProductId(Store store) {
        int max = 0;
        for (JsonObject order : store.all("orders")) {
            for (JsonObject op : products(order)) {
                max = Math.max(max, Json.num(op, "id", 0));
            }
        }
        return max + 1;
    }

    /** HaemukjaStoreOrderResponse.Order. */
    private static JsonObject orderResponse(JsonObject order) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "order_code", "order_name", "name", "order_status", "payment_price",
                "delivery_fee", "products_price", "tax_free_price", "recipient", "postcode", "address1", "address2",
                "shipment_message", "custom_data"}) {
            if (order.has(key)) {
                out.add(key, order.get(key).deepCopy());
            }
        }
        return out;
    }

    /** PurchaseOrderInfo, each order product with what may be done with it now. */
    static JsonObject orderInfo(JsonObject order) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) {
            if (!e.getKey().startsWith("_") && !e.getKey().equals("user_id") && !e.getKey().equals("order_products")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonArray products = new JsonArray();
        for (JsonObject op : products(order)) {
            JsonObject p = op.deepCopy();
            p.addProperty("cancel_able", CANCELABLE.contains(status(op)));
            p.addProperty("refund_able", REFUNDABLE.contains(status(op)));
            p.addProperty("confirm_able", "shipping".equals(status(op)));
            products.add(p);
        }
        out.add("order_products", products);
        return out;
    }

    private static JsonObject refused(String code, String message) {
        JsonObject out = StoreRoutes.fail(message);
        out.addProperty("code", code);
        return out;
    }

    /** The lines of a request's products [{id, count, options}]; 422 for one that can't be bought. */
    private static List<StoreRoutes.Line> lines(Store store, List<JsonObject> products) {
        List<StoreRoutes.Line> lines = new ArrayList<>();
        for (JsonObject p : products) {
            int id;
            try {
                id = Integer.parseInt(String.valueOf(Json.str(p, "id")).trim());
            } catch (NumberFormatException e) {
                throw ApiError.invalid("Unknown product " + Json.str(p, "id"));
            }
            StoreRoutes.Line line = StoreRoutes.line(store, id, Json.num(p, "count", 0), Json.ints(Json.arr(p, "options")));
            StoreRoutes.requireBuyable(line);
            lines.add(line);
        }
        return lines;
    }

    /** The store's own commerce entry of init.commerce (platform "internal", else the first). */
    private static JsonObject shopCommerce(Store store) {
        List<JsonObject> all = Json.objects(Json.arr(store.section("init"), "commerce"));
        for (JsonObject c : all) {
            if ("internal".equals(Json.str(c, "platform"))) {
                return c;
            }
        }
        return all.isEmpty() ? null : all.get(0);
    }

    // ---- price check and order

    /**
     * POST v4/orders/price_verification.json {products:[{id, count, options}], products_price, delivery_fee}:
     * ResultStatus; success when the products can be bought and the totals equal the server's.
     */
    private static Reply priceVerification(Request r) {
        r.requireUser();
        JsonObject body = r.jsonObject();
        List<JsonObject> items = Json.objects(Json.arr(body, "products"));
        if (items.isEmpty()) {
            return Reply.json(StoreRoutes.fail("Choose the products to order"));
        }
        int[] totals;
        try {
            totals = StoreRoutes.totals(lines(r.store(), items));
        } catch (ApiError e) {
            return Reply.json(StoreRoutes.fail(StoreRoutes.message(e)));
        }
        if (totals[0] != Json.num(body, "products_price", -1) || totals[1] != Json.num(body, "delivery_fee", -1)) {
            return Reply.json(StoreRoutes.fail("The prices have changed: products " + totals[0] + ", delivery "
                    + totals[1] + ". Check the cart again."));
        }
        return Reply.json(Json.obj("success", true, "message", "Prices checked: products " + totals[0]
                + ", delivery " + totals[1]));
    }

    /**
     * POST v4/orders/request.json HaemukjaStoreOrderRequestBody: HaemukjaStoreOrderRoot with the new unpaid order,
     * or success false with a code: PRODUCT, ADDRESS, PAY_METHOD, PRICE_CHANGED, CART, COUPON, CP_SUC_00, POINTS.
     */
    private static Reply request(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        JsonObject body = r.jsonObject();
        List<JsonObject> items = Json.objects(Json.arr(body, "products"));
        if (items.isEmpty()) {
            return Reply.json(refused("PRODUCT", "Choose the products to order"));
        }
        List<StoreRoutes.Line> lines;
        JsonObject address;
        try {
            lines = lines(store, items);
        } catch (ApiError e) {
            return Reply.json(refused("PRODUCT", StoreRoutes.message(e)));
        }
        try {
            address = DeliveryRoutes.readAddress(body);
        } catch (ApiError e) {
            return Reply.json(refused("ADDRESS", StoreRoutes.message(e)));
        }
        String payMethod = Json.str(body, "pay_method");
        JsonObject methods = Json.child(shopCommerce(store), "payment_method");
        if (!PAY_METHODS.contains(payMethod) || (methods != null && !Json.bool(methods, payMethod, false))) {
            return Reply.json(refused("PAY_METHOD", "Choose an available payment method"));
        }
        int[] totals = StoreRoutes.totals(lines);
        if (totals[0] != Json.num(body, "products_price", -1) || totals[1] != Json.num(body, "delivery_fee", -1)) {
            return Reply.json(refused("PRICE_CHANGED", "The prices have changed: products " + totals[0]
                    + ", delivery " + totals[1] + ". Check the order again."));
        }
        List<Integer> cartIds = new ArrayList<>(new LinkedHashSet<>(Json.ints(Json.arr(Json.child(body, "custom_data"), "carts"))));
        for (Integer id : cartIds) {
            JsonObject row = store.find("carts", id);
            if (row == null || Json.num(row, "user_id", 0) != Json.num(user, "id", 0)) {
                return Reply.json(refused("CART", "Cart line " + id + " was not found"));
            }
        }
        List<JsonObject> coupons = new ArrayList<>();
        int couponSum = 0;
        for (Integer id : new LinkedHashSet<>(Json.ints(Json.arr(body, "user_coupons")))) {
            JsonObject uc = store.find("user_coupons", id);
            if (uc == null || Json.num(uc, "user_id", 0) != Json.num(user, "id", 0) || !BenefitRoutes.usableNow(store, uc)) {
                return Reply.json(refused("COUPON", "Coupon " + id + " can't be used"));
            }
            JsonObject coupon = BenefitRoutes.coupon(store, uc);
            if (Json.num(coupon, "minimum_price", 0) > totals[0]) {
                return Reply.json(refused("COUPON", Json.str(coupon, "name") + " needs an order of at least "
                        + Json.num(coupon, "minimum_price", 0)));
            }
            coupons.add(uc);
            couponSum += Json.num(uc, "value", 0);
        }
        for (JsonObject uc : coupons) {
            JsonObject coupon = BenefitRoutes.coupon(store, uc);
            if (coupons.size() > 1 && !Json.bool(coupon, "duplication_use", false)) {
                return Reply.json(refused("COUPON", Json.str(coupon, "name") + " can't be used with other coupons"));
            }
        }
        int total = totals[0] + totals[1];
        if (couponSum > total && !Json.bool(body, "coupons_over_use", false)) {
            return Reply.json(refused(COUPONS_OVER_USE, "The coupons are worth more than the order and the rest is "
                    + "not given back. Use them anyway?"));
        }
        int couponsPrice = Math.min(couponSum, total);
        int points = Json.num(body, "user_points", 0);
        if (points < 0 || points > Json.num(user, "points", 0)) {
            return Reply.json(refused("POINTS", "You have " + Json.num(user, "points", 0) + " points"));
        }
        if (points > total - couponsPrice) {
            return Reply.json(refused("POINTS", "Up to " + (total - couponsPrice) + " points can be used on this order"));
        }

        int id = store.nextId("orders");
        String firstName = Json.str(lines.get(0).product, "name");
        String orderName = Json.str(body, "order_name");
        JsonArray orderProducts = new JsonArray();
        int productId = nextOrderProductId(store);
        for (StoreRoutes.Line line : lines) {
            JsonObject snapshot = StoreRoutes.productView(line.product);
            snapshot.remove("baseproduct_options");
            JsonArray options = new JsonArray();
            for (JsonObject o : line.options) {
                options.add(o.deepCopy());
            }
            orderProducts.add(Json.obj("id", productId++, "product", snapshot, "seller", Json.str(line.product, "seller"),
                    "brand", Json.str(line.product, "brand"), "count", line.count,
                    "price", Json.num(line.product, "price", 0), "discount_price", Json.num(line.product, "discount_price", 0),
                    "order_product_options", options, "order_status", "order_request"));
        }
        JsonObject order = Json.obj("id", id, "user_id", Json.num(user, "id", 0),
                "order_code", String.format("HM%s-%06d", new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()), id),
                "order_name", orderName == null || orderName.trim().isEmpty() ? firstName : orderName,
                "name", Json.str(body, "name"), "order_status", "order_request", "payment_status", "ready",
                "pay_method", payMethod, "total_price", total, "products_price", totals[0], "delivery_fee", totals[1],
                "coupons_price", couponsPrice, "points_price", points, "payment_price", total - couponsPrice - points,
                "tax_free_price", 0, "issuable_points", Math.max(0, (totals[0] - couponsPrice - points) / 100),
                "custom_data", ApiServer.GSON.toJson(Json.obj("carts", Json.array(cartIds))),
                "order_products", orderProducts, "_created_at", Store.now(), "_typed_email", Json.str(body, "typed_email"),
                "_pg", Json.str(body, "pg"), "_user_coupons", Json.array(idsOf(coupons)));
        for (String key : address.keySet()) {
            order.add(key, address.get(key));
        }
        store.insert("orders", order);
        return Reply.json(Json.obj("success", true, "code", null, "message", "Order " + Json.str(order, "order_code")
                + " created", "result_data", Json.obj("order", orderResponse(order))));
    }

    private static List<Integer> idsOf(List<JsonObject> items) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject o : items) {
            ids.add(Json.num(o, "id", 0));
        }
        return ids;
    }

    /**
     * POST v4/orders/order_verification.json {imp_uid, merchant_uid (the order id)}: success only for an order that
     * is paid. The stand-in confirms no payment, so an order made here answers success false.
     */
    private static Reply verification(Request r) {
        JsonObject user = r.requireUser();
        JsonObject body = r.jsonObject();
        JsonObject order;
        try {
            order = ownOrder(r.store(), user, Integer.parseInt(String.valueOf(Json.str(body, "merchant_uid")).trim()));
        } catch (NumberFormatException | ApiError e) {
            return Reply.json(refused("ORDER", "The order was not found"));
        }
        order.addProperty("_imp_uid", Json.str(body, "imp_uid"));
        if (!paid(order)) {
            return Reply.json(refused("NOT_PAID", "The payment of order " + Json.str(order, "order_code")
                    + " has not been confirmed"));
        }
        return Reply.json(Json.obj("success", true, "code", null, "message", "Payment confirmed",
                "result_data", Json.obj("order", orderResponse(order))));
    }

    // ---- history

    private static boolean statusMatches(JsonObject order, String status) {
        if (status == null || status.isEmpty() || status.equals("all")) {
            return true;
        }
        for (JsonObject op : products(order)) {
            boolean group = status.equals("order_cancel") || status.equals("refund");
            if (group ? status(op).startsWith(status) : status(op).equals(status)) {
                return true;
            }
        }
        return false;
    }

    /** The start of a period: "3" or "3m" months, "1y" a year, "7d" days; null or other means no limit. */
    private static long periodStart(String period) {
        Matcher m = period == null ? null : PERIOD.matcher(period.trim().toLowerCase());
        if (m == null || !m.matches()) {
            return Long.MIN_VALUE;
        }
        Calendar c = Calendar.getInstance();
        int n = Integer.parseInt(m.group(1));
        c.add(m.group(2).equals("y") ? Calendar.YEAR : m.group(2).equals("d") ? Calendar.DAY_OF_MONTH : Calendar.MONTH, -n);
        return c.getTimeInMillis();
    }

    private static long createdAt(JsonObject order) {
        try {
            return new SimpleDateFormat(ApiServer.DATE_FORMAT).parse(Json.str(order, "_created_at")).getTime();
        } catch (ParseException | RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    /** GET v4/orders.json ?page, ?limit, ?status (a product status; order_cancel and refund take their kinds; "" or all), ?period. */
    private static Reply list(Request r) {
        JsonObject user = r.requireUser();
        String status = r.query("status");
        long since = periodStart(r.query("period"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders(r.store(), user)) {
            if (statusMatches(order, status) && createdAt(order) >= since) {
                found.add(order);
            }
        }
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = StoreRoutes.limit(r, 20);
        JsonArray list = new JsonArray();
        for (JsonObject order : StoreRoutes.page(found, page, limit)) {
            list.add(orderInfo(order));
        }
        return Reply.json(StoreRoutes.result("Orders", Json.obj("page", page, "total_page",
                StoreRoutes.totalPages(found.size(), limit), "total_count", found.size(), "orders", list)));
    }

    /** Points the user's paid orders will give when their products are confirmed. */
    static int pendingPoints(Store store, JsonObject user) {
        int sum = 0;
        for (JsonObject order : orders(store, user)) {
            boolean live = false;
            for (JsonObject op : products(order)) {
                live |= !cancelled(op);
            }
            if (paid(order) && live && !Json.bool(order, "_points_issued", false)) {
                sum += Json.num(order, "issuable_points", 0);
            }
        }
        return sum;
    }

    /** GET v4/orders/summary.json: orders per product status, points and usable coupons. */
    private static Reply summary(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        JsonObject data = new JsonObject();
        for (String status : SUMMARY) {
            int count = 0;
            for (JsonObject order : orders(store, user)) {
                count += statusMatches(order, status) ? 1 : 0;
            }
            data.addProperty(status, count);
        }
        int points = Json.num(user, "points", 0);
        data.addProperty("user_point", points);
        data.addProperty("user_total_point", points + pendingPoints(store, user));
        data.addProperty("user_expiring_points", BenefitRoutes.expiringPoints(store, user));
        data.addProperty("coupons_count", BenefitRoutes.usableCoupons(store, Json.num(user, "id", 0)).size());
        return Reply.json(StoreRoutes.result("Order summary", data));
    }

    /** GET v4/orders ?order_id: ResultStatusOrderDetail with the one order. */
    private static Reply detail(Request r) {
        JsonObject order = ownOrder(r.store(), r.requireUser(), r.queryInt("order_id", 0));
        JsonArray orders = new JsonArray();
        orders.add(orderInfo(order));
        return Reply.json(StoreRoutes.result("Order", Json.obj("total_count", 1, "page", 1, "total_page", 1, "orders", orders)));
    }

    // ---- after the order

    /** POST v4/orders/order_confirm {order_product_ids}: shipping products become shipped (bought). */
    private static Reply confirm(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        List<Integer> ids = new ArrayList<>(new LinkedHashSet<>(Json.ints(Json.arr(r.jsonObject(), "order_product_ids"))));
        if (ids.isEmpty()) {
            throw ApiError.invalid("Choose the products to confirm");
        }
        List<JsonObject[]> found = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject[] hit = null;
            for (JsonObject order : orders(store, user)) {
                for (JsonObject op : products(order)) {
                    if (Json.num(op, "id", 0) == id) {
                        hit = new JsonObject[]{order, op};
                    }
                }
            }
            if (hit == null) {
                throw ApiError.notFound("Order product " + id);
            }
            if (!"shipping".equals(status(hit[1]))) {
                throw ApiError.invalid("Order product " + id + " can't be confirmed while " + status(hit[1]));
            }
            found.add(hit);
        }
        for (JsonObject[] hit : found) {
            hit[1].addProperty("order_status", "shipped");
            hit[1].addProperty("_confirmed_at", Store.now());
        }
        for (JsonObject[] hit : found) {
            issuePointsIfDone(store, user, hit[0]);
        }
        return Reply.json(StoreRoutes.result("Purchase confirmed", Json.obj("orders", Json.array(ids),
                "update_count", ids.size(), "delivery_dtatus", "shipped")));
    }

    /** A paid order whose every product is bought, cancelled or returned gives its points once. */
    private static void issuePointsIfDone(Store store, JsonObject user, JsonObject order) {
        boolean bought = false;
        for (JsonObject op : products(order)) {
            if (!"shipped".equals(status(op)) && !cancelled(op) && !status(op).startsWith("refund")) {
                return;
            }
            bought |= "shipped".equals(status(op));
        }
        if (bought && paid(order) && !Json.bool(order, "_points_issued", false)) {
            order.addProperty("_points_issued", true);
            BenefitRoutes.changePoints(store, user, Json.num(order, "issuable_points", 0), "Purchase confirmed", order);
        }
    }

    /** Each [order_product_id, count] checked against the allowed statuses; the parts to change, split off where needed. */
    private static List<JsonObject> parts(Store store, JsonObject order, List<JsonObject> items, Set<String> allowed, String what) {
        if (items.isEmpty()) {
            throw ApiError.invalid("Choose the products to " + what);
        }
        Set<Integer> seen = new HashSet<>();
        for (JsonObject item : items) {
            int id = Json.num(item, "order_product_id", 0);
            JsonObject op = orderProduct(order, id);
            int count = Json.num(item, "count", 0);
            if (!seen.add(id) || !allowed.contains(status(op))) {
                throw ApiError.invalid("Order product " + id + " can't be asked to " + what + " while " + status(op));
            }
            if (count < 1 || count > Json.num(op, "count", 0)) {
                throw ApiError.invalid("Choose 1 to " + Json.num(op, "count", 0) + " of order product " + id);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject op = orderProduct(order, Json.num(item, "order_product_id", 0));
            int count = Json.num(item, "count", 0);
            int has = Json.num(op, "count", 0);
            if (count == has) {
                out.add(op);
            } else {
                JsonObject split = op.deepCopy();
                split.addProperty("id", nextOrderProductId(store));
                split.addProperty("count", count);
                op.addProperty("count", has - count);
                Json.arr(order, "order_products").add(split);
                out.add(split);
            }
        }
        return out;
    }

    /**
     * POST v4/orders/order_cancel {order_id, cancel_reason_code, cancel_reason, order_products:[{order_product_id,
     * count}]}: an unpaid product is cancelled at once (order_cancel_payment), a paid one is asked to be
     * (order_cancel_request; giving the money back is billing's). When all of an unpaid order is cancelled it is
     * marked cancelled, so it can no longer be paid.
     */
    private static Reply cancel(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        JsonObject body = r.jsonObject();
        JsonObject order = ownOrder(store, user, Json.num(body, "order_id", 0));
        String code = Json.str(body, "cancel_reason_code");
        if (code == null || code.trim().isEmpty()) {
            throw ApiError.invalid("Choose a reason to cancel");
        }
        String status = paid(order) ? "order_cancel_request" : "order_cancel_payment";
        for (JsonObject op : parts(store, order, Json.objects(Json.arr(body, "order_products")), CANCELABLE, "cancel")) {
            op.addProperty("order_status", status);
        }
        order.addProperty("cancel_reason_code", code);
        order.addProperty("cancel_reason", Json.str(body, "cancel_reason") == null ? "" : Json.str(body, "cancel_reason"));
        boolean all = true;
        for (JsonObject op : products(order)) {
            all &= cancelled(op);
        }
        if (all) {
            order.addProperty("order_status", status);
            if (!paid(order)) {
                order.addProperty("payment_status", "cancelled");
            }
        }
        return Reply.json(StoreRoutes.result("Cancel " + (paid(order) ? "requested" : "done"),
                Json.obj("order", orderInfo(order))));
    }

    /**
     * POST v4/orders/refund_request.json RequestRefundBody: shipping or shipped products become refund_request
     * with the reason; a phone payment needs the bank account to pay back to.
     */
    private static Reply refund(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        JsonObject body = r.jsonObject();
        JsonObject order = ownOrder(store, user, Json.num(body, "order_id", 0));
        String code = Json.str(body, "refund_reason_code");
        String reason = Json.str(body, "refund_reason");
        if (code == null || code.trim().isEmpty()) {
            throw ApiError.invalid("Choose a reason to return");
        }
        if (code.equals("etc") && (reason == null || reason.trim().isEmpty())) {
            throw ApiError.invalid("Write the reason to return");
        }
        if ("phone".equals(Json.str(order, "pay_method"))) {
            for (String key : new String[]{"refund_bank", "refund_holder", "refund_account"}) {
                if (Json.str(body, key) == null || Json.str(body, key).trim().isEmpty()) {
                    throw ApiError.invalid(key + " is required to pay back a phone payment");
                }
            }
        }
        for (JsonObject op : parts(store, order, Json.objects(Json.arr(body, "order_products")), REFUNDABLE, "return")) {
            op.addProperty("order_status", "refund_request");
            op.addProperty("refund_reason_code", code);
            op.addProperty("refund_reason", reason == null ? "" : reason);
        }
        order.add("_refund", Json.obj("bank", Json.str(body, "refund_bank"), "holder", Json.str(body, "refund_holder"),
                "account", Json.str(body, "refund_account"), "requested_at", Store.now()));
        return Reply.json(StoreRoutes.result("Return requested", Json.obj("order", orderInfo(order))));
    }

    /** PUT v4/orders/{id} UserDelivery: a new address while no product has left; ResultStatusModifyOrder. */
    private static Reply updateAddress(Request r) {
        JsonObject order = ownOrder(r.store(), r.requireUser(), r.intParam("id"));
        for (JsonObject op : products(order)) {
            if (!CANCELABLE.contains(status(op))) {
                throw ApiError.invalid("The address can't be changed once a product is " + status(op));
            }
        }
        JsonObject address = DeliveryRoutes.readAddress(r.jsonObject());
        for (String key : address.keySet()) {
            order.add(key, address.get(key));
        }
        return Reply.json(StoreRoutes.result("Address changed", Json.obj("total_page", 1, "page", 1, "total_count", 1,
                "order", orderInfo(order))));
    }
}
