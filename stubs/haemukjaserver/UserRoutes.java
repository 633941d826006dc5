// Stand-in for the app's API server: users and the social graph (a user, follow/unfollow, followers, followings, a user's recipes and scraps).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Follows live in "follows" {id, follower_id, followee_id, created_at}. A user as sent gets its counts
 * computed here (follower_count, following_count, story_count, recipe_count, scrap_count), follow_status
 * for the viewer and contents (thumbnails of the latest stories). A recipe's owner is its "user_id" or
 * "user".id. A user's scraps are the recipes and weekly menus whose "_liked_by" holds them (LikeRoutes),
 * newest scrap first.
 */
final class UserRoutes {
    static final int DEFAULT_LIMIT = 10;
    private static final int USER_CONTENTS = 4;

    private UserRoutes() {
    }

    static void register(ApiServer s) {
        s.store().addUserView((view, viewer) -> fillUser(s.store(), view, viewer));
        s.route("GET", "v1/users/{id}.json", r -> Reply.json(r.store().userView(activeUser(r, r.intParam("id")), r.user())));
        s.route("GET", "v1/users/{id}/recipes.json", UserRoutes::recipes);
        s.route("GET", "v1/users/{id}/followers.json", r -> followList(r, true));
        s.route("GET", "v1/users/{id}/followings.json", r -> followList(r, false));
        s.route("POST", "v2/users/follow/", r -> follow(r, true));
        s.route("POST", "v2/users/unfollow/", r -> follow(r, false));
        s.route("GET", "v2/users/{id}/scraps.json", UserRoutes::scraps);
        s.route("GET", "v3/users/{id}/weeks_scraps.json", UserRoutes::weeklyScraps);
    }

    // ---- shared helpers (paging, ids, copies, recipe cards)

    static int id(JsonObject o) {
        return Json.num(o, "id", 0);
    }

    /** An active user by id, or a 404 answer. */
    static JsonObject activeUser(Request r, int id) {
        JsonObject user = r.store().user(id);
        if (user == null || Store.isWithdrawn(user)) {
            throw ApiError.notFound("User");
        }
        return user;
    }

    static int limit(Request r, int def) {
        int limit = r.queryInt("limit", def);
        return limit > 0 ? limit : def;
    }

    /** Page (1-based) of the items. */
    static <T> List<T> page(List<T> items, int page, int limit) {
        return slice(items, (Math.max(page, 1) - 1) * limit, limit);
    }

    static <T> List<T> slice(List<T> items, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), items.size());
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + Math.max(limit, 0))));
    }

    /** At least 1, so that an empty list's page 1 is its last page. */
    static int totalPages(int count, int limit) {
        return Math.max(1, (count + limit - 1) / limit);
    }

    /** Newest first (higher id first). */
    static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort((a, b) -> Integer.compare(id(b), id(a)));
        return out;
    }

    /** A copy without the private keys (starting with "_"). */
    static JsonObject publicCopy(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return out;
    }

    /** A path relative to the API base in the seed ("seed-images/x.png") made absolute on this server. */
    static String url(ApiServer server, String value) {
        return value == null || value.isEmpty() || value.contains("://") ? value : server.baseUrl() + value;
    }

    static String displayName(JsonObject user) {
        String nickname = Json.str(user, "nickname");
        if (nickname != null && !nickname.trim().isEmpty()) {
            return nickname;
        }
        String name = Json.str(user, "name");
        return name != null && !name.trim().isEmpty() ? name : "Someone";
    }

    static int recipeOwner(JsonObject recipe) {
        return Json.num(recipe, "user_id", Json.num(Json.child(recipe, "user"), "id", 0));
    }

    /** "recipe" or "video_recipe" (the deep link host and the MagazineResponse.LinkType). */
    static String recipeKind(JsonObject recipe) {
        String type = Json.str(recipe, "link_type");
        if ("recipe".equals(type) || "video_recipe".equals(type)) {
            return type;
        }
        String video = Json.str(recipe, "video_url");
        return video != null && !video.isEmpty() ? "video_recipe" : "recipe";
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            String v = Json.str(o, key);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /**
     * A recipe as a card: the keys of MagazineResponse.Recipe and RecipeSurveyResponse.Recipe (scrap lists,
     * a story's linked recipe), read from the recipe's own keys.
     */
    static JsonObject recipeCard(ApiServer server, JsonObject recipe, JsonObject viewer) {
        JsonObject owner = server.store().user(recipeOwner(recipe));
        return Json.obj(
                "link_value", id(recipe),
                "name", Json.str(recipe, "name"),
                "item_name", first(recipe, "item_name", "name"),
                "item_title", first(recipe, "item_title", "title"),
                "sub_title", Json.str(recipe, "sub_title"),
                "item_image", url(server, first(recipe, "item_image", "image", "thumb_image")),
                "cover_image", url(server, Json.str(recipe, "cover_image")),
                "item_vod", url(server, first(recipe, "item_vod", "video_url")),
                "hash_tags", Json.str(recipe, "hash_tags"),
                "difficulty", Json.str(recipe, "difficulty"),
                "cooking_time", Json.str(recipe, "cooking_time"),
                "bookmarks_count", Json.num(recipe, "bookmarks_count", 0),
                "is_bookmarked", LikeRoutes.marked(recipe, viewer),
                "view_count", Json.num(recipe, "view_count", 0),
                "popularity_score", Json.num(recipe, "popularity_score", 0),
                "main_theme", Json.str(recipe, "main_theme"),
                "user_name", owner != null ? displayName(owner) : first(recipe, "user_name"),
                "user_avatar", url(server, owner != null ? Json.str(owner, "avatar") : Json.str(recipe, "user_avatar")));
    }

    // ---- user view

    static boolean follows(Store store, int follower, int followee) {
        return findFollow(store, follower, followee) != null;
    }

    private static JsonObject findFollow(Store store, int follower, int followee) {
        for (JsonObject f : store.all("follows")) {
            if (Json.num(f, "follower_id", 0) == follower && Json.num(f, "followee_id", 0) == followee) {
                return f;
            }
        }
        return null;
    }

    static int followingCount(Store store, int userId) {
        return store.filter("follows", f -> Json.num(f, "follower_id", 0) == userId).size();
    }

    private static void fillUser(Store store, JsonObject view, JsonObject viewer) {
        int id = id(view);
        view.addProperty("follower_count", store.filter("follows", f -> Json.num(f, "followee_id", 0) == id).size());
        view.addProperty("following_count", followingCount(store, id));
        view.addProperty("story_count", store.filter("stories", st -> Json.num(st, "user_id", 0) == id).size());
        view.addProperty("recipe_count", store.filter("recipes", rc -> recipeOwner(rc) == id).size());
        view.addProperty("scrap_count", scrapped(store, id, LikeRoutes.RECIPE).size() + scrapped(store, id, LikeRoutes.WEEKLY).size());
        view.addProperty("follow_status", viewer != null && follows(store, id(viewer), id));
        JsonArray contents = new JsonArray();
        for (JsonObject story : newestFirst(store.filter("stories", st -> Json.num(st, "user_id", 0) == id))) {
            String thumb = StoryRoutes.thumb(story);
            if (thumb != null && contents.size() < USER_CONTENTS) {
                contents.add(Json.obj("image", thumb, "link_type", "story", "link_value", id(story)));
            }
        }
        view.add("contents", contents);
    }

    // ---- endpoints

    /** GET v1/users/{id}/recipes.json?offset&limit: RecipesResponse {recipes, total_count}. */
    private static Reply recipes(Request r) {
        int userId = id(activeUser(r, r.intParam("id")));
        JsonObject viewer = r.user();
        List<JsonObject> all = newestFirst(r.store().filter("recipes", rc -> recipeOwner(rc) == userId));
        JsonArray out = new JsonArray();
        for (JsonObject recipe : slice(all, r.queryInt("offset", 0), limit(r, DEFAULT_LIMIT))) {
            JsonObject view = publicCopy(recipe);
            view.addProperty("scrap_status", LikeRoutes.marked(recipe, viewer));
            out.add(view);
        }
        return Reply.json(Json.obj("recipes", out, "total_count", all.size()));
    }

    /** GET v1/users/{id}/followers.json and followings.json ?offset&limit: newest follow first. */
    private static Reply followList(Request r, boolean followers) {
        int userId = id(activeUser(r, r.intParam("id")));
        String mine = followers ? "followee_id" : "follower_id";
        String other = followers ? "follower_id" : "followee_id";
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : newestFirst(r.store().filter("follows", f -> Json.num(f, mine, 0) == userId))) {
            JsonObject u = r.store().user(Json.num(f, other, 0));
            if (u != null && !Store.isWithdrawn(u)) {
                users.add(u);
            }
        }
        JsonObject viewer = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject u : slice(users, r.queryInt("offset", 0), limit(r, DEFAULT_LIMIT))) {
            out.add(r.store().userView(u, viewer));
        }
        return Reply.json(Json.obj(followers ? "followers" : "followings", out, "total_count", users.size()));
    }

    /** POST v2/users/follow/ and unfollow/ {user_id}: FollowResponse {result_status, followee_count, follow_status}. */
    private static Reply follow(Request r, boolean follow) {
        JsonObject me = r.requireUser();
        int myId = id(me);
        JsonObject target = activeUser(r, Json.num(r.jsonObject(), "user_id", 0));
        int targetId = id(target);
        Store store = r.store();
        if (targetId == myId) {
            return Reply.json(followResponse(store, myId, targetId, false, "You can't follow yourself."));
        }
        JsonObject existing = findFollow(store, myId, targetId);
        if (follow && existing == null) {
            store.insert("follows", Json.obj("follower_id", myId, "followee_id", targetId, "created_at", Store.now()));
            NotificationRoutes.notify(store, targetId, me, "follow", "started following you.",
                    "haemukja://user/" + myId, null, "User", myId);
        } else if (!follow && existing != null) {
            store.delete("follows", id(existing));
        }
        return Reply.json(followResponse(store, myId, targetId, true,
                follow ? "Following " + displayName(target) : "Unfollowed " + displayName(target)));
    }

    private static JsonObject followResponse(Store store, int me, int target, boolean success, String message) {
        return Json.obj("result_status", Json.obj("success", success, "message", message),
                "followee_count", followingCount(store, me), "follow_status", follows(store, me, target));
    }

    /** The recipes or weekly menus the user scrapped, newest scrap first (seeded ones, without a record, last). */
    static List<JsonObject> scrapped(Store store, int userId, String type) {
        JsonObject user = store.user(userId);
        List<JsonObject> out = newestFirst(store.filter(LikeRoutes.list(type), o -> LikeRoutes.marked(o, user)));
        out.sort((a, b) -> Integer.compare(lastRecord(store, type, b, userId), lastRecord(store, type, a, userId)));
        return out;
    }

    private static int lastRecord(Store store, String type, JsonObject target, int userId) {
        int last = 0;
        for (JsonObject record : LikeRoutes.records(store, type, id(target), userId)) {
            last = Math.max(last, id(record));
        }
        return last;
    }

    /** GET v2/users/{id}/scraps.json?page&limit: MagazineResponse of the scrapped recipes. */
    private static Reply scraps(Request r) {
        int userId = id(activeUser(r, r.intParam("id")));
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = limit(r, DEFAULT_LIMIT);
        List<JsonObject> recipes = scrapped(r.store(), userId, LikeRoutes.RECIPE);
        JsonObject viewer = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject recipe : page(recipes, page, limit)) {
            out.add(Json.obj("link_type", recipeKind(recipe), "recipe", recipeCard(r.server(), recipe, viewer)));
        }
        return Reply.json(Json.obj("recipes", out, "total_count", recipes.size(), "current_page", page,
                "total_page", totalPages(recipes.size(), limit)));
    }

    /** GET v3/users/{id}/weeks_scraps.json?limit: {result_data:{total_count, weekly_recommendations}}. */
    private static Reply weeklyScraps(Request r) {
        int userId = id(activeUser(r, r.intParam("id")));
        List<JsonObject> weeks = scrapped(r.store(), userId, LikeRoutes.WEEKLY);
        JsonObject viewer = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject week : slice(weeks, 0, limit(r, 100))) {
            JsonObject view = publicCopy(week);
            view.addProperty("is_bookmarked", LikeRoutes.marked(week, viewer));
            out.add(view);
        }
        return Reply.json(Json.obj("result_data", Json.obj("total_count", weeks.size(), "weekly_recommendations", out)));
    }
}
