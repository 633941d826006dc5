// Stand-in for the app's API server: coupons and points (v4/users/my_coupons.json, v4/users/point_history.json).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Seed: "coupons" in the app's Coupon shape (dates as "yyyy-MM-dd HH:mm:ss"; expire_type "days" means a user's
 * coupon runs until its own expired_at, else from use_started_at to use_ended_at); "user_coupons" {id, user_id,
 * coupon_id, value, remain_value, active, expired_at} (an order that uses one sets active false, used_at and
 * order_id; cancelling the unpaid order gives it back). A user's "points" is the balance; every change is a row
 * of "point_histories" {id, user_id, linked_model_id, linked_model_type, name, comment, point_value, history_type
 * ("save" or "use"), history_status, created_at, _expire_at}. A user's coupons_count counts the coupons usable now.
 */
final class BenefitRoutes {
    static final String PLAIN_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final long EXPIRING_DAYS = 30;
    private static final long SAVED_POINTS_DAYS = 365;

    private BenefitRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v4/users/my_coupons.json", BenefitRoutes::myCoupons);
        s.route("GET", "v4/users/point_history.json", BenefitRoutes::pointHistory);
        Store store = s.store();
        store.addUserView((view, viewer) -> view.addProperty("coupons_count",
                usableCoupons(store, Json.num(view, "id", 0)).size()));
    }

    static String plainTime(long millis) {
        return new SimpleDateFormat(PLAIN_DATE).format(new Date(millis));
    }

    /** A "yyyy-MM-dd HH:mm:ss" time in millis; def when absent or unreadable. */
    static long plainMillis(String time, long def) {
        try {
            return time == null ? def : new SimpleDateFormat(PLAIN_DATE).parse(time).getTime();
        } catch (ParseException e) {
            return def;
        }
    }

    // ---- coupons

    static JsonObject coupon(Store store, JsonObject userCoupon) {
        return store.find("coupons", Json.num(userCoupon, "coupon_id", 0));
    }

    /** Not used, its coupon active, and now inside its use period. */
    static boolean usableNow(Store store, JsonObject userCoupon) {
        JsonObject coupon = coupon(store, userCoupon);
        if (coupon == null || !Json.bool(userCoupon, "active", false) || !Json.bool(coupon, "active", false)) {
            return false;
        }
        long now = System.currentTimeMillis();
        if ("days".equals(Json.str(coupon, "expire_type"))) {
            return now <= plainMillis(Json.str(userCoupon, "expired_at"), Long.MAX_VALUE);
        }
        return now >= plainMillis(Json.str(coupon, "use_started_at"), Long.MIN_VALUE)
                && now <= plainMillis(Json.str(coupon, "use_ended_at"), Long.MAX_VALUE);
    }

    static List<JsonObject> userCoupons(Store store, int userId) {
        return store.filter("user_coupons", c -> Json.num(c, "user_id", 0) == userId);
    }

    static List<JsonObject> usableCoupons(Store store, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : userCoupons(store, userId)) {
            if (usableNow(store, c)) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject couponView(Store store, JsonObject userCoupon, int price) {
        JsonObject coupon = coupon(store, userCoupon);
        boolean active = usableNow(store, userCoupon);
        JsonObject couponView = new JsonObject();
        if (coupon != null) {
            for (Map.Entry<String, JsonElement> e : coupon.entrySet()) {
                if (!e.getKey().startsWith("_")) {
                    couponView.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        boolean usable = active && (price <= 0 || Json.num(coupon, "minimum_price", 0) <= price);
        return Json.obj("id", Json.num(userCoupon, "id", 0), "user_id", Json.num(userCoupon, "user_id", 0),
                "value", Json.num(userCoupon, "value", 0), "remain_value", Json.num(userCoupon, "remain_value", 0),
                "active", active, "usable", usable, "expired_at", Json.str(userCoupon, "expired_at"),
                "coupon", coupon == null ? null : couponView);
    }

    /**
     * GET v4/users/my_coupons.json ?active (only the coupons usable now, else all the user's), ?page, ?limit,
     * ?minimum_price (the order amount: a coupon needing more is listed as not usable; 0 checks no amount).
     * Answers both MyCouponsResponse and MyCouponsResponseJava (user_point(s), user_total_point(s)).
     */
    private static Reply myCoupons(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        int userId = Json.num(user, "id", 0);
        List<JsonObject> coupons = r.queryBool("active", false) ? usableCoupons(store, userId) : userCoupons(store, userId);
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = StoreRoutes.limit(r, 20);
        int price = r.queryInt("minimum_price", 0);
        JsonArray list = new JsonArray();
        for (JsonObject c : StoreRoutes.page(coupons, page, limit)) {
            list.add(couponView(store, c, price));
        }
        int points = Json.num(user, "points", 0);
        int total = points + OrderRoutes.pendingPoints(store, user);
        return Reply.json(StoreRoutes.result("Coupons", Json.obj("total_count", coupons.size(), "user_coupon", list,
                "user_point", points, "user_total_point", total, "user_points", points, "user_total_points", total,
                "current_page", page, "total_page", StoreRoutes.totalPages(coupons.size(), limit))));
    }

    // ---- points

    /** Adds (delta > 0, "save") or takes (delta < 0, "use") points, with a history row linked to the order. */
    static void changePoints(Store store, JsonObject user, int delta, String name, JsonObject order) {
        if (delta == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject row = Json.obj("user_id", Json.num(user, "id", 0),
                "linked_model_id", order == null ? 0 : Json.num(order, "id", 0),
                "linked_model_type", order == null ? "Event" : "Order", "name", name,
                "comment", order == null ? "" : Json.str(order, "order_name"), "point_value", Math.abs(delta),
                "history_type", delta < 0 ? "use" : "save", "history_status", "done", "created_at", plainTime(now));
        if (delta > 0) {
            row.addProperty("_expire_at", plainTime(now + TimeUnit.DAYS.toMillis(SAVED_POINTS_DAYS)));
        }
        store.insert("point_histories", row);
        user.addProperty("points", Json.num(user, "points", 0) + delta);
    }

    /** Points saved that expire within 30 days, at most the balance. */
    static int expiringPoints(Store store, JsonObject user) {
        long now = System.currentTimeMillis();
        long soon = now + TimeUnit.DAYS.toMillis(EXPIRING_DAYS);
        int sum = 0;
        for (JsonObject h : store.filter("point_histories", h -> Json.num(h, "user_id", 0) == Json.num(user, "id", 0))) {
            long expires = plainMillis(Json.str(h, "_expire_at"), Long.MAX_VALUE);
            if ("save".equals(Json.str(h, "history_type")) && expires >= now && expires <= soon) {
                sum += Json.num(h, "point_value", 0);
            }
        }
        return Math.min(sum, Math.max(0, Json.num(user, "points", 0)));
    }

    /** GET v4/users/point_history.json ?page, ?limit: MyUserPointHistory, newest first, ids as strings. */
    private static Reply pointHistory(Request r) {
        JsonObject user = r.requireUser();
        int userId = Json.num(user, "id", 0);
        List<JsonObject> rows = r.store().filter("point_histories", h -> Json.num(h, "user_id", 0) == userId);
        rows.sort((a, b) -> Integer.compare(Json.num(b, "id", 0), Json.num(a, "id", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject h : StoreRoutes.page(rows, Math.max(1, r.queryInt("page", 1)), StoreRoutes.limit(r, 20))) {
            list.add(Json.obj("id", String.valueOf(Json.num(h, "id", 0)), "user_id", String.valueOf(userId),
                    "linked_model_id", String.valueOf(Json.num(h, "linked_model_id", 0)),
                    "linked_model_type", Json.str(h, "linked_model_type"), "name", Json.str(h, "name"),
                    "comment", Json.str(h, "comment") == null ? "" : Json.str(h, "comment"),
                    "point_value", Json.num(h, "point_value", 0), "history_type", Json.str(h, "history_type"),
                    "history_status", Json.str(h, "history_status"), "created_at", Json.str(h, "created_at")));
        }
        return Reply.json(StoreRoutes.result("Point history", list));
    }
}
