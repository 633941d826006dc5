// Stand-in for the app's API server: delivery addresses and the road-address search (v4/users/user_deliver*, v4/orders/search_address.json).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * "user_deliveries" {id, user_id, recipient, phone, postcode, address1, address2, shipment_message, selected}:
 * sent as ResultStatusUserDelivery.UserDelivery (user_id as "userId"). One address of a user is the default
 * ("selected"): the first one added, or the last one saved with selected true; deleting it makes the first left
 * the default. The road-address search looks in the seed's "road_addresses" {id, roadAddr, jibunAddr, zipNo}.
 */
final class DeliveryRoutes {
    private static final int ADDRESS_PAGE_SIZE = 10;

    private DeliveryRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v4/users/user_deliveries", DeliveryRoutes::list);
        s.route("POST", "v4/users/user_delivery", DeliveryRoutes::add);
        s.route("PUT", "v4/users/user_delivery/{id}", DeliveryRoutes::update);
        s.route("DELETE", "v4/users/user_delivery/{id}", DeliveryRoutes::delete);
        s.route("GET", "v4/orders/search_address.json", DeliveryRoutes::searchAddress);
    }

    private static List<JsonObject> deliveries(Store store, JsonObject user) {
        int userId = Json.num(user, "id", 0);
        return store.filter("user_deliveries", d -> Json.num(d, "user_id", 0) == userId);
    }

    private static JsonObject view(JsonObject d) {
        return Json.obj("id", Json.num(d, "id", 0), "userId", Json.num(d, "user_id", 0),
                "recipient", Json.str(d, "recipient"), "phone", Json.str(d, "phone"), "postcode", Json.str(d, "postcode"),
                "address1", Json.str(d, "address1"), "address2", Json.str(d, "address2"),
                "shipment_message", Json.str(d, "shipment_message"), "selected", Json.bool(d, "selected", false),
                "checkbox_selected", false);
    }

    private static JsonObject resultData(Store store, JsonObject user, JsonObject delivery) {
        JsonArray all = new JsonArray();
        for (JsonObject d : deliveries(store, user)) {
            all.add(view(d));
        }
        return Json.obj("user_deliveries", all, "user_delivery", delivery == null ? null : view(delivery));
    }

    private static Reply list(Request r) {
        JsonObject user = r.requireUser();
        return Reply.json(StoreRoutes.result("Delivery addresses", resultData(r.store(), user, null)));
    }

    /** The UserDelivery fields sent (shipment_message only when sent); 422 when recipient, phone, postcode or address1 is blank. */
    static JsonObject readAddress(JsonObject body) {
        for (String key : new String[]{"recipient", "phone", "postcode", "address1"}) {
            String value = Json.str(body, key);
            if (value == null || value.trim().isEmpty()) {
                throw ApiError.invalid(key + " is required");
            }
        }
        String address2 = Json.str(body, "address2");
        JsonObject out = Json.obj("recipient", Json.str(body, "recipient").trim(), "phone", Json.str(body, "phone").trim(),
                "postcode", Json.str(body, "postcode").trim(), "address1", Json.str(body, "address1").trim(),
                "address2", address2 == null ? "" : address2.trim());
        if (Json.str(body, "shipment_message") != null) {
            out.addProperty("shipment_message", Json.str(body, "shipment_message"));
        }
        return out;
    }

    private static void makeDefault(Store store, JsonObject user, JsonObject delivery) {
        for (JsonObject d : deliveries(store, user)) {
            d.addProperty("selected", d == delivery);
        }
    }

    /** POST v4/users/user_delivery UserDelivery: ResultStatusUserDelivery with the saved address. */
    private static Reply add(Request r) {
        JsonObject user = r.requireUser();
        JsonObject body = r.jsonObject();
        JsonObject delivery = readAddress(body);
        boolean first = deliveries(r.store(), user).isEmpty();
        delivery.addProperty("user_id", Json.num(user, "id", 0));
        delivery.addProperty("selected", false);
        if (!delivery.has("shipment_message")) {
            delivery.addProperty("shipment_message", "");
        }
        r.store().insert("user_deliveries", delivery);
        if (first || Json.bool(body, "selected", false)) {
            makeDefault(r.store(), user, delivery);
        }
        return Reply.json(StoreRoutes.result("Address added", resultData(r.store(), user, delivery)));
    }

    private static JsonObject own(Request r, JsonObject user) {
        JsonObject d = r.store().find("user_deliveries", r.intParam("id"));
        if (d == null || Json.num(d, "user_id", 0) != Json.num(user, "id", 0)) {
            throw ApiError.notFound("Address");
        }
        return d;
    }

    /** PUT v4/users/user_delivery/{id} UserDelivery: ResultStatus. selected true makes it the default. */
    private static Reply update(Request r) {
        JsonObject user = r.requireUser();
        JsonObject delivery = own(r, user);
        JsonObject body = r.jsonObject();
        JsonObject fields = readAddress(body);
        for (String key : fields.keySet()) {
            delivery.add(key, fields.get(key));
        }
        if (Json.bool(body, "selected", false)) {
            makeDefault(r.store(), user, delivery);
        }
        return Reply.json(Json.obj("success", true, "message", "Address saved"));
    }

    private static Reply delete(Request r) {
        JsonObject user = r.requireUser();
        JsonObject delivery = own(r, user);
        r.store().delete("user_deliveries", Json.num(delivery, "id", 0));
        List<JsonObject> left = deliveries(r.store(), user);
        if (Json.bool(delivery, "selected", false) && !left.isEmpty()) {
            makeDefault(r.store(), user, left.get(0));
        }
        return Reply.json(Json.obj("success", true, "message", "Address deleted"));
    }

    /**
     * GET v4/orders/search_address.json ?keyword, ?currentPage: the road addresses whose road address, lot address
     * or postcode holds every word of the keyword (ignoring case), ten a page, as ResultStatusAddress.
     */
    private static Reply searchAddress(Request r) {
        String keyword = r.query("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            JsonObject none = StoreRoutes.fail("Enter a road name, building or lot address");
            none.add("result_data", Json.obj("currentPage", 1, "totalPage", 1, "juso", new JsonArray()));
            return Reply.json(none);
        }
        String[] words = keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : r.store().all("road_addresses")) {
            String text = (Json.str(a, "roadAddr") + " " + Json.str(a, "jibunAddr") + " " + Json.str(a, "zipNo"))
                    .toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                found.add(a);
            }
        }
        int page = Math.max(1, r.queryInt("currentPage", 1));
        JsonArray juso = new JsonArray();
        for (JsonObject a : StoreRoutes.page(found, page, ADDRESS_PAGE_SIZE)) {
            juso.add(Json.obj("roadAddr", Json.str(a, "roadAddr"), "jibunAddr", Json.str(a, "jibunAddr"),
                    "zipNo", Json.str(a, "zipNo")));
        }
        return Reply.json(StoreRoutes.result("Found " + found.size(), Json.obj("currentPage", page,
                "totalPage", StoreRoutes.totalPages(found.size(), ADDRESS_PAGE_SIZE), "juso", juso)));
    }
}
