// Stand-in for the app's API server: the signed-in user's notifications (v2/users/user_notifications.json).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * "notifications" {id, user_id (who receives it), actor_id, action (follow, like, scrap, comment, mention,
 * or a seeded admin_notification), message (HTML), redirect_url (haemukja://...), food_url, target_type,
 * target_id, acted_at}. The other groups add them through notify; who and profile_url are the actor's
 * current name and avatar.
 */
final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v2/users/user_notifications.json", NotificationRoutes::list);
    }

    /** Tells the recipient what the actor did; nothing when there is no such user or it is the actor. */
    static void notify(Store store, int recipient, JsonObject actor, String action, String what, String redirectUrl,
                       String foodUrl, String targetType, int targetId) {
        JsonObject user = store.user(recipient);
        if (user == null || Store.isWithdrawn(user) || recipient == UserRoutes.id(actor)) {
            return;
        }
        store.insert("notifications", Json.obj("user_id", recipient, "actor_id", UserRoutes.id(actor),
                "action", action, "message", "<b>" + escape(UserRoutes.displayName(actor)) + "</b> " + what,
                "redirect_url", redirectUrl, "food_url", foodUrl, "target_type", targetType, "target_id", targetId,
                "acted_at", Store.now()));
    }

    /** Drops the notifications about an object that is gone. */
    static void forget(Store store, String targetType, int targetId) {
        for (JsonObject n : store.filter("notifications", n -> targetType.equals(Json.str(n, "target_type"))
                && Json.num(n, "target_id", 0) == targetId)) {
            store.delete("notifications", UserRoutes.id(n));
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** GET ?page&limit: NotificationsResponse {notifications, total_count, current_page, total_page}, newest first. */
    private static Reply list(Request r) {
        JsonObject me = r.requireUser();
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = UserRoutes.limit(r, UserRoutes.DEFAULT_LIMIT);
        List<JsonObject> all = UserRoutes.newestFirst(r.store().filter("notifications",
                n -> Json.num(n, "user_id", 0) == UserRoutes.id(me)));
        JsonArray out = new JsonArray();
        for (JsonObject n : UserRoutes.page(all, page, limit)) {
            JsonObject actor = r.store().user(Json.num(n, "actor_id", 0));
            out.add(Json.obj("who", actor != null ? UserRoutes.displayName(actor) : Json.str(n, "who"),
                    "message", Json.str(n, "message"),
                    "acted_at", Json.str(n, "acted_at"),
                    "food_url", UserRoutes.url(r.server(), Json.str(n, "food_url")),
                    "profile_url", UserRoutes.url(r.server(), actor != null ? Json.str(actor, "avatar") : Json.str(n, "profile_url")),
                    "redirect_url", Json.str(n, "redirect_url")));
        }
        return Reply.json(Json.obj("notifications", out, "total_count", all.size(), "current_page", page,
                "total_page", UserRoutes.totalPages(all.size(), limit)));
    }
}
