// Stand-in for the app's API server: start, config and push (v1/init.json, v1/gcm_devices, v1/push_response, app review).
package haemukjaserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Seed: "init" holds the VersionResponse fields (latest_version, google_play_url, update_msg and the lists
 * magazine_filters, story_categories, story_filters, magazine_extra_filters, magazine_list_ordering, commerce)
 * plus "min_version": is_must_update is true when the client's X-Haemukja-Version is below it.
 * A user's "_app_review_popup" says whether the review popup is offered to them.
 * Writes: "gcm_devices" {id, registration_id, user_id, updated_at}; "push_responses" {id, method, linked_id, user_id, created_at}.
 */
final class StartRoutes {
    private StartRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v1/init.json", StartRoutes::init);
        s.route("POST", "v1/gcm_devices", StartRoutes::registerDevice);
        s.route("POST", "v1/push_response", StartRoutes::pushResponse);
        s.route("GET", "v2/users/enable_app_review_popup.json", StartRoutes::appReview);
    }

    private static Reply init(Request r) {
        JsonObject init = r.store().section("init");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : init.entrySet()) {
            if (!e.getKey().equals("min_version")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        String client = r.header("X-Haemukja-Version");
        String min = Json.str(init, "min_version");
        out.addProperty("is_must_update", client != null && min != null && compareVersions(client, min) < 0);
        return Reply.json(out);
    }

    /** Dotted versions compared part by part as numbers ("3.0.10.0" > "3.0.7.0"); unreadable parts count 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The device token is kept once; a signed-in caller's id is attached (it moves to the latest user). */
    private static Reply registerDevice(Request r) {
        String registrationId = r.field("registration_id");
        if (registrationId == null || registrationId.trim().isEmpty()) {
            return Reply.json(422, Json.obj("result", "fail", "message", "registration_id is required"));
        }
        JsonObject user = r.user();
        JsonObject device = r.store().findBy("gcm_devices", "registration_id", registrationId);
        if (device == null) {
            device = r.store().insert("gcm_devices", Json.obj("registration_id", registrationId));
        }
        if (user != null) {
            device.addProperty("user_id", Json.num(user, "id", 0));
        }
        device.addProperty("updated_at", Store.now());
        return Reply.json(Json.obj("result", "success", "registration_id", registrationId,
                "message", "registered device " + Json.num(device, "id", 0)));
    }

    private static Reply pushResponse(Request r) {
        JsonObject body = r.jsonObject();
        String method = Json.str(body, "method");
        if (method == null || method.isEmpty()) {
            return Reply.json(422, Json.obj("success", false, "message", "method is required"));
        }
        JsonObject user = r.user();
        JsonObject row = Json.obj("method", method, "linked_id", Json.num(body, "id", 0), "created_at", Store.now());
        if (user != null) {
            row.addProperty("user_id", Json.num(user, "id", 0));
        }
        r.store().insert("push_responses", row);
        return Reply.json(Json.obj("success", true, "message", "recorded " + method + " " + Json.num(body, "id", 0)));
    }

    private static Reply appReview(Request r) {
        JsonObject user = r.requireUser();
        return Reply.json(Json.obj("result", Json.bool(user, "_app_review_popup", false)));
    }
}
