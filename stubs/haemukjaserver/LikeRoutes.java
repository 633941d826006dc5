// Stand-in for the app's API server: like/scrap (bookmark) and unlike on every ModelType, and reports (accusations).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * ModelType names: Recipe ("recipes"), Feed (a story, "stories"), Comment ("comments"), WeeklyRecommendation
 * ("weekly_recommendations"). Who liked or scrapped an object is its "_liked_by" (user ids, oldest first, as
 * RecipeRoutes reads it); its count is its own field: bookmarks_count (Recipe, WeeklyRecommendation),
 * like_count (Feed), like (Comment). Each like also writes a record {id, user_id, linked_model_type,
 * linked_model_id, created_at} to "scraps" (Recipe, WeeklyRecommendation) or "likes" (Feed, Comment), which
 * orders a user's scraps by time. Reports go to "reports" {id, user_id, content_type, content_id, reason,
 * created_at}.
 */
final class LikeRoutes {
    static final String RECIPE = "Recipe";
    static final String FEED = "Feed";
    static final String COMMENT = "Comment";
    static final String WEEKLY = "WeeklyRecommendation";
    private static final int LIKED_USERS = 10;

    private LikeRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "v2/bookmarks/like.json", r -> like(r, true));
        s.route("DELETE", "v2/bookmarks/unlike.json", r -> like(r, false));
        s.route("POST", "v1/accusations.json", LikeRoutes::report);
    }

    // ---- model types, shared with the comment and story groups

    /** The ModelType name as sent (any case), or null. */
    static String type(String raw) {
        for (String t : new String[] {RECIPE, FEED, COMMENT, WEEKLY}) {
            if (t.equalsIgnoreCase(raw == null ? "" : raw.trim())) {
                return t;
            }
        }
        return null;
    }

    static String list(String type) {
        switch (type) {
            case RECIPE:
                return "recipes";
            case FEED:
                return "stories";
            case COMMENT:
                return "comments";
            default:
                return "weekly_recommendations";
        }
    }

    static String marks(String type) {
        return RECIPE.equals(type) || WEEKLY.equals(type) ? "scraps" : "likes";
    }

    static String countKey(String type) {
        return FEED.equals(type) ? "like_count" : COMMENT.equals(type) ? "like" : "bookmarks_count";
    }

    /** The key of the object's comment count, for the types that take comments. */
    static String commentCountKey(String type) {
        return FEED.equals(type) ? "comment_count" : "comments_count";
    }

    static JsonObject target(Store store, String type, int id) {
        return store.find(list(type), id);
    }

    /** The target, or a 404 answer. */
    static JsonObject requireTarget(Store store, String type, int id) {
        JsonObject target = target(store, type, id);
        if (target == null) {
            throw ApiError.notFound(type);
        }
        return target;
    }

    /** Adds delta to a count field, never below 0. */
    static void addCount(JsonObject o, String key, int delta) {
        o.addProperty(key, Math.max(0, Json.num(o, key, 0) + delta));
    }

    private static List<Integer> likedBy(JsonObject target) {
        return Json.ints(Json.arr(target, "_liked_by"));
    }

    /** Whether the user (null: nobody) liked or scrapped the object. */
    static boolean marked(JsonObject target, JsonObject user) {
        return target != null && user != null && likedBy(target).contains(UserRoutes.id(user));
    }

    static boolean marked(Store store, String type, int id, JsonObject user) {
        return marked(target(store, type, id), user);
    }

    /** The users who liked or scrapped the object, newest first. */
    static List<JsonObject> markedBy(Store store, JsonObject target) {
        List<JsonObject> users = new ArrayList<>();
        for (int userId : likedBy(target)) {
            JsonObject u = store.user(userId);
            if (u != null && !Store.isWithdrawn(u)) {
                users.add(0, u);
            }
        }
        return users;
    }

    /** The time records of the user's likes or scraps of the object. */
    static List<JsonObject> records(Store store, String type, int id, int userId) {
        return store.filter(marks(type), m -> Json.num(m, "user_id", 0) == userId
                && Json.num(m, "linked_model_id", 0) == id && type.equals(Json.str(m, "linked_model_type")));
    }

    static JsonArray likedUsers(Store store, String type, int id, JsonObject viewer, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject u : UserRoutes.slice(markedBy(store, target(store, type, id)), 0, max)) {
            out.add(store.userView(u, viewer));
        }
        return out;
    }

    /** The user who owns the object (0 for none): a story's or comment's writer, a recipe's user. */
    static int owner(String type, JsonObject target) {
        if (FEED.equals(type) || COMMENT.equals(type)) {
            return Json.num(target, "user_id", 0);
        }
        return RECIPE.equals(type) ? UserRoutes.recipeOwner(target) : 0;
    }

    /** The haemukja:// link that opens the object; withComments opens it at its comments. */
    static String link(Store store, String type, JsonObject target, boolean withComments) {
        int id = UserRoutes.id(target);
        switch (type) {
            case FEED:
                return "haemukja://" + (withComments ? "mention/" : "") + "story/" + id;
            case RECIPE:
                return "haemukja://" + (withComments ? "mention/" : "") + UserRoutes.recipeKind(target) + "/" + id;
            case COMMENT:
                String on = type(Json.str(target, "linked_model_type"));
                JsonObject parent = on == null ? null : target(store, on, Json.num(target, "linked_model_id", 0));
                return parent == null ? "haemukja://nolink" : link(store, on, parent, true);
            default:
                return "haemukja://weekly_recommendations/" + id;
        }
    }

    /** A picture of the object for a notification (its own or, for a comment, its parent's). */
    static String picture(Store store, String type, JsonObject target) {
        switch (type) {
            case FEED:
                return StoryRoutes.thumb(target);
            case COMMENT:
                String on = type(Json.str(target, "linked_model_type"));
                JsonObject parent = on == null ? null : target(store, on, Json.num(target, "linked_model_id", 0));
                return parent == null ? null : picture(store, on, parent);
            default:
                String cover = Json.str(target, "cover_image");
                return cover != null ? cover : Json.str(target, RECIPE.equals(type) ? "image" : "thumb_image");
        }
    }

    private static String noun(String type) {
        switch (type) {
            case FEED:
                return "story";
            case COMMENT:
                return "comment";
            case RECIPE:
                return "recipe";
            default:
                return "weekly menu";
        }
    }

    // ---- endpoints

    /**
     * POST v2/bookmarks/like.json / DELETE v2/bookmarks/unlike.json ?linked_model_type&linked_model_id:
     * LikeResponse {bookmark_status, linked_model_type, linked_model_id, bookmark_count, result_status,
     * liked_users}. Liking twice or unliking what is not liked changes nothing.
     */
    private static Reply like(Request r, boolean like) {
        JsonObject me = r.requireUser();
        String type = type(r.query("linked_model_type"));
        if (type == null) {
            throw ApiError.invalid("Unknown linked_model_type " + r.query("linked_model_type"));
        }
        int id = r.queryInt("linked_model_id", 0);
        Store store = r.store();
        JsonObject target = requireTarget(store, type, id);
        int myId = UserRoutes.id(me);
        boolean scrap = "scraps".equals(marks(type));
        if (like && !marked(target, me)) {
            JsonArray likedBy = Json.arr(target, "_liked_by");
            if (likedBy == null) {
                likedBy = new JsonArray();
                target.add("_liked_by", likedBy);
            }
            likedBy.add(myId);
            store.insert(marks(type), Json.obj("user_id", myId, "linked_model_type", type,
                    "linked_model_id", id, "created_at", Store.now()));
            addCount(target, countKey(type), 1);
            NotificationRoutes.notify(store, owner(type, target), me, scrap ? "scrap" : "like",
                    (scrap ? "scrapped your " : "liked your ") + noun(type) + ".",
                    link(store, type, target, COMMENT.equals(type)), picture(store, type, target), type, id);
        } else if (!like && marked(target, me)) {
            JsonArray likedBy = new JsonArray();
            for (int userId : likedBy(target)) {
                if (userId != myId) {
                    likedBy.add(userId);
                }
            }
            target.add("_liked_by", likedBy);
            for (JsonObject record : records(store, type, id, myId)) {
                store.delete(marks(type), UserRoutes.id(record));
            }
            addCount(target, countKey(type), -1);
        }
        boolean status = marked(target, me);
        String message = status ? (scrap ? "Scrapped" : "Liked") : (scrap ? "Scrap removed" : "Like removed");
        return Reply.json(Json.obj("bookmark_status", status, "linked_model_type", type, "linked_model_id", id,
                "bookmark_count", Json.num(target, countKey(type), 0),
                "result_status", Json.obj("success", true, "message", message),
                "liked_users", likedUsers(store, type, id, me, LIKED_USERS)));
    }

    /**
     * POST v1/accusations.json ?content_type&content_id&reason: AccusationCreateResponse {success, message,
     * error}; a second report of the same content by the same user is refused.
     */
    private static Reply report(Request r) {
        JsonObject me = r.requireUser();
        String type = type(r.query("content_type"));
        if (type == null) {
            throw ApiError.invalid("Unknown content_type " + r.query("content_type"));
        }
        int id = r.queryInt("content_id", 0);
        requireTarget(r.store(), type, id);
        for (JsonObject report : r.store().all("reports")) {
            if (Json.num(report, "user_id", 0) == UserRoutes.id(me) && Json.num(report, "content_id", 0) == id
                    && type.equals(Json.str(report, "content_type"))) {
                String message = "You have already reported this " + noun(type) + ".";
                return Reply.json(Json.obj("success", false, "message", message, "error", message));
            }
        }
        r.store().insert("reports", Json.obj("user_id", UserRoutes.id(me), "content_type", type, "content_id", id,
                "reason", r.query("reason"), "created_at", Store.now()));
        return Reply.json(Json.obj("success", true, "message", "Thank you. Your report was received."));
    }
}
