// Stand-in for the app's API server: the store catalogue and the cart (v4/commerce.json, v4/orders/product.json, v4/carts*).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Seed: "products" in the app's HaemukjaProductResponse shape (baseproduct_options {mandatory, optional}: lists of
 * option groups) plus "_category_id", a category id of init.commerce[].categories (a top category or a child).
 * Only products with display true are listed; one is bought only while sale and display are true.
 * Cart lines live in "carts" {id, user_id, product_id, count, options:[option ids], description, created_at}.
 * Lines are priced as the cart screen prices them (StoreUtil.calcCharge): a line costs (discount_price + add_price
 * of its options not in shortage) x count; bundled products of one seller with the same delivery fee settings share
 * a group and one delivery fee, an unbundled product has a group of its own. The cart count is the number of lines.
 * "store_card_groups" {id, _category_id, group_id, title, display_type, cards:[{card_id, linked_model_type,
 * linked_model_id, image, redirect_url}]} are the banners that lead the first page of their category.
 */
final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v4/commerce.json", StoreRoutes::productList);
        s.route("GET", "v4/orders/product.json", StoreRoutes::product);
        s.route("GET", "v4/carts.json", StoreRoutes::cart);
        s.route("GET", "v4/carts/count", r -> Reply.json(result("Cart count",
                Json.obj("count", cartRows(r.store(), r.requireUser()).size()))));
        s.route("POST", "v4/carts.json", StoreRoutes::addCarts);
        s.route("PATCH", "v4/carts/{id}", StoreRoutes::updateCount);
        s.route("DELETE", "v4/carts/{id}", StoreRoutes::deleteCart);
        s.route("POST", "v4/carts/multi_delete", StoreRoutes::multiDelete);
    }

    // ---- envelopes and paging shared by the store groups

    /** {success:true, message, result_data}. */
    static JsonObject result(String message, Object data) {
        return Json.obj("success", true, "message", message, "result_data", data);
    }

    /** {success:false, message}: a refusal the screens show as a message. */
    static JsonObject fail(String message) {
        return Json.obj("success", false, "message", message);
    }

    /** The message of an ApiError's body. */
    static String message(ApiError e) {
        return e.body instanceof JsonObject ? Json.str((JsonObject) e.body, "message") : e.getMessage();
    }

    static <T> List<T> page(List<T> items, int page, int limit) {
        int from = (Math.max(page, 1) - 1) * limit;
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + limit)));
    }

    static int totalPages(int count, int limit) {
        return Math.max(1, (count + limit - 1) / limit);
    }

    static int limit(Request r, int def) {
        int limit = r.queryInt("limit", def);
        return limit > 0 ? limit : def;
    }

    // ---- products and options

    /** The product as HaemukjaProductResponse (the private keys left out). */
    static JsonObject productView(JsonObject product) {
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> e : product.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                view.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return view;
    }

    static boolean onSale(JsonObject product) {
        return Json.bool(product, "sale", false) && Json.bool(product, "display", true);
    }

    /** The option groups of a product: "mandatory" or "optional". */
    private static List<JsonArray> groups(JsonObject product, String kind) {
        List<JsonArray> out = new ArrayList<>();
        JsonArray groups = Json.arr(Json.child(product, "baseproduct_options"), kind);
        if (groups != null) {
            for (JsonElement g : groups) {
                if (g.isJsonArray()) {
                    out.add(g.getAsJsonArray());
                }
            }
        }
        return out;
    }

    private static JsonObject optionIn(JsonArray group, int id) {
        for (JsonObject o : Json.objects(group)) {
            if (Json.num(o, "id", Integer.MIN_VALUE) == id) {
                return o;
            }
        }
        return null;
    }

    /**
     * A line to price: the product and its chosen options; 422 for an unknown product or option, an option in
     * shortage, two choices in one mandatory group, or a count below 1.
     */
    static Line line(Store store, int productId, int count, List<Integer> optionIds) {
        JsonObject product = store.find("products", productId);
        if (product == null) {
            throw ApiError.invalid("Product " + productId + " was not found");
        }
        if (count < 1) {
            throw ApiError.invalid("The count of " + Json.str(product, "name") + " must be at least 1");
        }
        List<JsonObject> options = new ArrayList<>();
        Set<JsonArray> mandatoryUsed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Integer id : optionIds) {
            JsonObject option = null;
            for (JsonArray g : groups(product, "mandatory")) {
                JsonObject o = optionIn(g, id);
                if (o != null) {
                    option = o;
                    if (!mandatoryUsed.add(g)) {
                        throw ApiError.invalid("Choose one " + Json.str(o, "option_type") + " per item");
                    }
                }
            }
            for (JsonArray g : groups(product, "optional")) {
                option = option != null ? option : optionIn(g, id);
            }
            if (option == null) {
                throw ApiError.invalid("Option " + id + " is not an option of " + Json.str(product, "name"));
            }
            options.add(option);
        }
        return new Line(product, options, count, 0);
    }

    static void requireBuyable(Line line) {
        if (!onSale(line.product)) {
            throw ApiError.invalid(Json.str(line.product, "name") + " is not on sale");
        }
        for (JsonObject o : line.options) {
            if (Json.bool(o, "shortage", false)) {
                throw ApiError.invalid(Json.str(line.product, "name") + " " + Json.str(o, "name") + " is sold out");
            }
        }
    }

    /** One priced line of a cart, a price check or an order. */
    static final class Line {
        final JsonObject product;
        final List<JsonObject> options;
        final int count;
        final int cartId;

        Line(JsonObject product, List<JsonObject> options, int count, int cartId) {
            this.product = product;
            this.options = options;
            this.count = count;
            this.cartId = cartId;
        }

        /** discount_price plus the add prices of the options not in shortage. */
        int unitPrice() {
            int price = Json.num(product, "discount_price", 0);
            for (JsonObject o : options) {
                if (!Json.bool(o, "shortage", false)) {
                    price += Json.num(o, "add_price", 0);
                }
            }
            return price;
        }

        int total() {
            return onSale(product) ? unitPrice() * count : 0;
        }

        List<Integer> optionIds() {
            List<Integer> ids = new ArrayList<>();
            for (JsonObject o : options) {
                ids.add(Json.num(o, "id", 0));
            }
            return ids;
        }
    }

    /** The lines by delivery group, in first-seen order. */
    static List<List<Line>> deliveryGroups(List<Line> lines) {
        Map<String, List<Line>> groups = new LinkedHashMap<>();
        for (Line line : lines) {
            JsonObject p = line.product;
            String key = Json.bool(p, "delivery_bundle", false)
                    ? "bundle|" + Json.str(p, "seller") + "|" + Json.str(p, "delivery_fee_type") + "|"
                    + Json.num(p, "delivery_fee", 0) + "|" + Json.num(p, "delivery_waive_price", 0)
                    : "product|" + Json.num(p, "id", 0);
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(line);
        }
        return new ArrayList<>(groups.values());
    }

    static int groupPrice(List<Line> group) {
        int total = 0;
        for (Line line : group) {
            total += line.total();
        }
        return total;
    }

    /** The fee of a group: by its first product's settings, free at 0 or (conditional) at the waive price. */
    static int deliveryFee(List<Line> group) {
        int total = groupPrice(group);
        JsonObject p = group.get(0).product;
        String type = Json.str(p, "delivery_fee_type");
        if (total == 0 || type == null) {
            return 0;
        }
        if (type.equals("fixed")) {
            return Json.num(p, "delivery_fee", 0);
        }
        if (type.equals("conditional")) {
            return total >= Json.num(p, "delivery_waive_price", 0) ? 0 : Json.num(p, "delivery_fee", 0);
        }
        return 0;
    }

    /** {products price, delivery fee} of lines. */
    static int[] totals(List<Line> lines) {
        int[] out = new int[2];
        for (List<Line> group : deliveryGroups(lines)) {
            out[0] += groupPrice(group);
            out[1] += deliveryFee(group);
        }
        return out;
    }

    // ---- catalogue

    /** GET v4/commerce.json ?page, ?limit, ?category_id (0 for all; a top category takes its children too). */
    private static Reply productList(Request r) {
        Store store = r.store();
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = limit(r, 10);
        Set<Integer> categories = categoryIds(store, r.queryInt("category_id", 0));
        List<JsonObject> shown = store.filter("products", p -> Json.bool(p, "display", true)
                && (categories == null || categories.contains(Json.num(p, "_category_id", Integer.MIN_VALUE))));
        JsonArray products = new JsonArray();
        int categoryId = r.queryInt("category_id", 0);
        for (JsonObject g : page == 1 ? store.all("store_card_groups") : new ArrayList<JsonObject>()) {
            if (Json.num(g, "_category_id", 0) == categoryId) {
                JsonObject group = productView(g);
                for (JsonObject card : Json.objects(Json.arr(group, "cards"))) {
                    RecipeRoutes.absolute(r.server(), card, "image");
                }
                products.add(Json.obj("link_type", "card_group", "card_group", group));
            }
        }
        for (JsonObject p : page(shown, page, limit)) {
            products.add(Json.obj("link_type", "baseproduct", "baseproduct", productView(p)));
        }
        return Reply.json(result("Products", Json.obj("current_page", page,
                "total_page", totalPages(shown.size(), limit), "products", products)));
    }

    /** The id and its children's ids in init.commerce[].categories; null for 0 (every product). */
    private static Set<Integer> categoryIds(Store store, int id) {
        if (id == 0) {
            return null;
        }
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        for (JsonObject commerce : Json.objects(Json.arr(store.section("init"), "commerce"))) {
            for (JsonObject category : Json.objects(Json.arr(commerce, "categories"))) {
                if (Json.num(category, "id", Integer.MIN_VALUE) == id) {
                    for (JsonObject child : Json.objects(Json.arr(category, "children"))) {
                        ids.add(Json.num(child, "id", Integer.MIN_VALUE));
                    }
                }
            }
        }
        return ids;
    }

    /** GET v4/orders/product.json ?product_id: HaemukjaProductRoot. */
    private static Reply product(Request r) {
        JsonObject product = r.store().find("products", r.queryInt("product_id", 0));
        if (product == null) {
            throw ApiError.notFound("Product");
        }
        return Reply.json(result("Product", productView(product)));
    }

    // ---- cart

    static List<JsonObject> cartRows(Store store, JsonObject user) {
        int userId = Json.num(user, "id", 0);
        return store.filter("carts", c -> Json.num(c, "user_id", 0) == userId);
    }

    private static JsonObject cartRow(Request r, JsonObject user, int id) {
        JsonObject row = r.store().find("carts", id);
        if (row == null || Json.num(row, "user_id", 0) != Json.num(user, "id", 0)) {
            throw ApiError.notFound("Cart");
        }
        return row;
    }

    /** The user's cart lines whose product still exists (options that no longer exist are dropped). */
    private static List<Line> cartLines(Store store, JsonObject user) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject row : cartRows(store, user)) {
            JsonObject product = store.find("products", Json.num(row, "product_id", 0));
            if (product == null) {
                continue;
            }
            List<JsonObject> options = new ArrayList<>();
            for (Integer id : Json.ints(Json.arr(row, "options"))) {
                for (String kind : new String[]{"mandatory", "optional"}) {
                    for (JsonArray g : groups(product, kind)) {
                        JsonObject o = optionIn(g, id);
                        if (o != null) {
                            options.add(o);
                        }
                    }
                }
            }
            lines.add(new Line(product, options, Json.num(row, "count", 1), Json.num(row, "id", 0)));
        }
        return lines;
    }

    /** GET v4/carts.json: HaemukjaCartRoot, the lines by delivery group with their totals and fees. */
    private static Reply cart(Request r) {
        JsonObject user = r.requireUser();
        JsonArray groups = new JsonArray();
        for (List<Line> group : deliveryGroups(cartLines(r.store(), user))) {
            JsonArray carts = new JsonArray();
            for (Line line : group) {
                JsonArray options = new JsonArray();
                for (JsonObject o : line.options) {
                    options.add(o.deepCopy());
                }
                carts.add(Json.obj("id", line.cartId, "checked", true, "count", line.count,
                        "available", onSale(line.product), "total_price", line.total(),
                        "baseproduct_options", options, "baseproduct", productView(line.product)));
            }
            JsonObject first = group.get(0).product;
            groups.add(Json.obj("seller", Json.str(first, "seller"), "type", Json.str(first, "delivery_fee_type"),
                    "adapter_type", 1, "total_price", groupPrice(group), "total_delivery_fee", deliveryFee(group),
                    "carts", carts));
        }
        return Reply.json(result("Cart", Json.obj("carts", groups)));
    }

    /**
     * POST v4/carts.json HaemukjaProductUploadCart {total_count, carts:[{count, baseproduct_id, description,
     * baseproduct_options[]}]}: every line is checked before any is kept; a line equal to one in the cart (same
     * product and options) adds its count to it. total_count answers the new cart count.
     */
    private static Reply addCarts(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        List<JsonObject> items = Json.objects(Json.arr(r.jsonObject(), "carts"));
        if (items.isEmpty()) {
            throw ApiError.invalid("Choose a product to add");
        }
        List<Line> lines = new ArrayList<>();
        for (JsonObject item : items) {
            Line line = line(store, Json.num(item, "baseproduct_id", 0), Json.num(item, "count", 0),
                    Json.ints(Json.arr(item, "baseproduct_options")));
            requireBuyable(line);
            lines.add(line);
        }
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            int productId = Json.num(line.product, "id", 0);
            Set<Integer> optionIds = new HashSet<>(line.optionIds());
            JsonObject same = null;
            for (JsonObject row : cartRows(store, user)) {
                if (Json.num(row, "product_id", 0) == productId
                        && new HashSet<>(Json.ints(Json.arr(row, "options"))).equals(optionIds)) {
                    same = row;
                }
            }
            if (same != null) {
                same.addProperty("count", Json.num(same, "count", 0) + line.count);
            } else {
                store.insert("carts", Json.obj("user_id", Json.num(user, "id", 0), "product_id", productId,
                        "count", line.count, "options", Json.array(line.optionIds()),
                        "description", Json.str(items.get(i), "description"), "created_at", Store.now()));
            }
        }
        return Reply.json(result("Added to the cart", Json.obj("total_count", cartRows(store, user).size())));
    }

    /** PATCH v4/carts/{id} form count (at least 1): ResultStatus. */
    private static Reply updateCount(Request r) {
        JsonObject row = cartRow(r, r.requireUser(), r.intParam("id"));
        int count;
        try {
            count = Integer.parseInt(String.valueOf(r.field("count")).trim());
        } catch (NumberFormatException e) {
            throw ApiError.invalid("count is required");
        }
        if (count < 1) {
            throw ApiError.invalid("The count must be at least 1");
        }
        row.addProperty("count", count);
        return Reply.json(Json.obj("success", true, "message", "Count changed to " + count));
    }

    /** DELETE v4/carts/{id}: HaemukjaDeleteCartResponse {id, total_count}. */
    private static Reply deleteCart(Request r) {
        JsonObject user = r.requireUser();
        int id = r.intParam("id");
        cartRow(r, user, id);
        r.store().delete("carts", id);
        return Reply.json(result("Removed from the cart", Json.obj("id", id,
                "total_count", cartRows(r.store(), user).size())));
    }

    /** POST v4/carts/multi_delete {carts:[ids]}: removes the user's lines among them; answers those removed. */
    private static Reply multiDelete(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        List<Integer> removed = new ArrayList<>();
        for (Integer id : Json.ints(Json.arr(r.jsonObject(), "carts"))) {
            JsonObject row = store.find("carts", id);
            if (row != null && Json.num(row, "user_id", 0) == Json.num(user, "id", 0) && store.delete("carts", id)) {
                removed.add(id);
            }
        }
        return Reply.json(result("Removed " + removed.size() + " from the cart", Json.obj("carts", Json.array(removed),
                "total_count", cartRows(store, user).size())));
    }
}
