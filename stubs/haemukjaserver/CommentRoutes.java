// Stand-in for the app's API server: comments on recipes, stories and weekly menus, with mentions.
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * "comments" {id, user_id, linked_model_type (Recipe, Feed, WeeklyRecommendation), linked_model_id, content,
 * mentions [{id, name, start, end}], like (the like count), reply, created_at}. Adding or deleting one
 * changes the parent's comment count (comment_count of a story, comments_count of a recipe or weekly menu).
 * The best comments of a parent are its most liked ones (at least one like, at most BEST).
 */
final class CommentRoutes {
    private static final int BEST = 3;

    private CommentRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v1/comments.json", CommentRoutes::list);
        s.route("POST", "v2/comments.json", CommentRoutes::add);
        s.route("DELETE", "v1/comments/{id}.json", CommentRoutes::destroy);
    }

    private static String parentType(String raw) {
        String type = LikeRoutes.type(raw);
        if (type == null || LikeRoutes.COMMENT.equals(type)) {
            throw ApiError.invalid("Comments are not taken on " + raw);
        }
        return type;
    }

    /** The comments on the object, newest first. */
    static List<JsonObject> on(Store store, String type, int id) {
        return UserRoutes.newestFirst(store.filter("comments", c -> type.equals(Json.str(c, "linked_model_type"))
                && Json.num(c, "linked_model_id", 0) == id));
    }

    private static List<JsonObject> byLikes(List<JsonObject> comments) {
        List<JsonObject> out = new ArrayList<>(comments);
        out.sort((a, b) -> Integer.compare(Json.num(b, "like", 0), Json.num(a, "like", 0)));
        return out;
    }

    private static Set<Integer> bestIds(Store store, JsonObject comment) {
        Set<Integer> ids = new HashSet<>();
        List<JsonObject> ranked = byLikes(on(store, Json.str(comment, "linked_model_type"), Json.num(comment, "linked_model_id", 0)));
        for (JsonObject c : UserRoutes.slice(ranked, 0, BEST)) {
            if (Json.num(c, "like", 0) > 0) {
                ids.add(UserRoutes.id(c));
            }
        }
        return ids;
    }

    /** The app's Comment: {id, user, created_at, content, best_status, like, reply, like_status, mentions}. */
    static JsonObject view(Store store, JsonObject comment, JsonObject viewer) {
        int id = UserRoutes.id(comment);
        JsonArray mentions = Json.arr(comment, "mentions");
        return Json.obj("id", id,
                "user", store.userView(store.user(Json.num(comment, "user_id", 0)), viewer),
                "created_at", Json.str(comment, "created_at"),
                "content", Json.str(comment, "content"),
                "best_status", bestIds(store, comment).contains(id),
                "like", Json.num(comment, "like", 0),
                "reply", Json.num(comment, "reply", 0),
                "like_status", LikeRoutes.marked(comment, viewer),
                "mentions", mentions == null ? new JsonArray() : mentions.deepCopy());
    }

    /** GET v1/comments.json ?linked_model_type&id&sort(recent|popular)&offset&limit: CommentsResponse {total_count, comments}. */
    private static Reply list(Request r) {
        String type = parentType(r.query("linked_model_type"));
        int id = r.queryInt("id", 0);
        LikeRoutes.requireTarget(r.store(), type, id);
        List<JsonObject> all = on(r.store(), type, id);
        if ("popular".equalsIgnoreCase(r.query("sort"))) {
            all = byLikes(all);
        }
        JsonObject viewer = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject c : UserRoutes.slice(all, r.queryInt("offset", 0), UserRoutes.limit(r, 20))) {
            out.add(view(r.store(), c, viewer));
        }
        return Reply.json(Json.obj("total_count", all.size(), "comments", out));
    }

    /**
     * POST v2/comments.json, multipart comment[linked_model_type], comment[linked_model_id], comment[content]
     * and comment[mentions[i][id|name|start|end]]: the new Comment. The parent's owner and each mentioned
     * user are notified.
     */
    private static Reply add(Request r) {
        JsonObject me = r.requireUser();
        Store store = r.store();
        String type = parentType(r.field("comment[linked_model_type]"));
        int parentId = number(r.field("comment[linked_model_id]"));
        JsonObject parent = LikeRoutes.requireTarget(store, type, parentId);
        String content = r.field("comment[content]");
        if (content == null || content.trim().isEmpty()) {
            throw ApiError.invalid("Write a comment first.");
        }
        JsonArray mentions = new JsonArray();
        for (int i = 0; r.field("comment[mentions[" + i + "][id]]") != null; i++) {
            String prefix = "comment[mentions[" + i + "]";
            mentions.add(Json.obj("id", number(r.field(prefix + "[id]]")), "name", r.field(prefix + "[name]]"),
                    "start", number(r.field(prefix + "[start]]")), "end", number(r.field(prefix + "[end]]"))));
        }
        JsonObject comment = store.insert("comments", Json.obj("user_id", UserRoutes.id(me), "linked_model_type", type,
                "linked_model_id", parentId, "content", content, "mentions", mentions, "like", 0, "reply", 0,
                "created_at", Store.now()));
        LikeRoutes.addCount(parent, LikeRoutes.commentCountKey(type), 1);

        String link = LikeRoutes.link(store, type, parent, true);
        String picture = LikeRoutes.picture(store, type, parent);
        int commentId = UserRoutes.id(comment);
        Set<Integer> mentioned = new HashSet<>();
        for (JsonObject m : Json.objects(mentions)) {
            if (mentioned.add(Json.num(m, "id", 0))) {
                NotificationRoutes.notify(store, Json.num(m, "id", 0), me, "mention", "mentioned you in a comment.",
                        link, picture, LikeRoutes.COMMENT, commentId);
            }
        }
        int owner = LikeRoutes.owner(type, parent);
        if (!mentioned.contains(owner)) {
            NotificationRoutes.notify(store, owner, me, "comment", "commented: " + excerpt(content),
                    link, picture, LikeRoutes.COMMENT, commentId);
        }
        return Reply.json(view(store, comment, me));
    }

    private static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String excerpt(String content) {
        String text = content.trim().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return text.length() > 40 ? text.substring(0, 40) + "..." : text;
    }

    /** DELETE v1/comments/{id}.json: by its writer only; DestroyResponse {detail_code, message}. */
    private static Reply destroy(Request r) {
        JsonObject me = r.requireUser();
        Store store = r.store();
        JsonObject comment = LikeRoutes.requireTarget(store, LikeRoutes.COMMENT, r.intParam("id"));
        if (Json.num(comment, "user_id", 0) != UserRoutes.id(me)) {
            throw new ApiError(403, Json.obj("detail_code", 403, "message", "Only the writer can delete this comment."));
        }
        remove(store, comment);
        String type = LikeRoutes.type(Json.str(comment, "linked_model_type"));
        JsonObject parent = type == null ? null : LikeRoutes.target(store, type, Json.num(comment, "linked_model_id", 0));
        if (parent != null) {
            LikeRoutes.addCount(parent, LikeRoutes.commentCountKey(type), -1);
        }
        return Reply.json(Json.obj("detail_code", 200, "message", "The comment was deleted."));
    }

    /** Deletes the comment with its likes and the notifications about it. */
    static void remove(Store store, JsonObject comment) {
        int id = UserRoutes.id(comment);
        store.delete("comments", id);
        for (JsonObject like : store.filter("likes", l -> LikeRoutes.COMMENT.equals(Json.str(l, "linked_model_type"))
                && Json.num(l, "linked_model_id", 0) == id)) {
            store.delete("likes", UserRoutes.id(like));
        }
        NotificationRoutes.forget(store, LikeRoutes.COMMENT, id);
    }
}
