// Stand-in for the app's API server: stories (feed, a story, post with photos or a video, modify, delete, liked users, a user's stories).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * "stories" {id, user_id, contents [{id, content_type (image|video|text), value, videofile}], hashtags
 * [{name}], like_count, _liked_by, comment_count, share_count, created_at, linked_model_type (Recipe),
 * linked_model_id}. Image values are upload URLs; a seed may give paths relative to the API base
 * ("seed-images/x.png", served here as a plain colour square), made absolute at the start. A video
 * content's value is its thumbnail, videofile the video.
 * The feed (?category, ?filter) takes category "all" (or none) or a hashtag name, filter "latest" or
 * "popular".
 */
final class StoryRoutes {
    private static final Pattern HASHTAG = Pattern.compile("#([^\\s#]+)");
    private static final String FILES = "feed[files_attributes][";
    private static final int LIKED_USERS = 10;
    private static final int HAEMUGGERS = 5;

    private StoryRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v4/stories.json", StoryRoutes::feed);
        s.route("GET", "v4/stories/{id}.json", StoryRoutes::story);
        s.route("POST", "v4/stories", StoryRoutes::create);
        s.route("POST", "v4/stories/modify.json", StoryRoutes::modify);
        s.route("DELETE", "v1/stories/{id}.json", StoryRoutes::destroy);
        s.route("GET", "v2/stories/{story_id}/liked_users.json", StoryRoutes::likedUsers);
        s.route("GET", "v4/users/{id}/stories.json", StoryRoutes::userStories);
        s.route("GET", "seed-images/{name}", StoryRoutes::seedImage);
        for (JsonObject story : s.store().all("stories")) {
            for (JsonObject c : Json.objects(Json.arr(story, "contents"))) {
                if (!"text".equals(Json.str(c, "content_type"))) {
                    c.addProperty("value", UserRoutes.url(s, Json.str(c, "value")));
                    c.addProperty("videofile", UserRoutes.url(s, Json.str(c, "videofile")));
                }
            }
        }
    }

    // ---- views

    /** The story's picture: its first image, else its video's thumbnail (null for text only). */
    static String thumb(JsonObject story) {
        String video = null;
        for (JsonObject c : Json.objects(Json.arr(story, "contents"))) {
            if ("image".equals(Json.str(c, "content_type"))) {
                return Json.str(c, "value");
            }
            if (video == null && "video".equals(Json.str(c, "content_type"))) {
                video = Json.str(c, "value");
            }
        }
        return video;
    }

    /** StoryResponse.Story (and the common part of Post) for the viewer. */
    static JsonObject view(ApiServer server, JsonObject story, JsonObject viewer) {
        Store store = server.store();
        int id = UserRoutes.id(story);
        JsonArray contents = Json.arr(story, "contents");
        JsonObject linked = null;
        JsonObject recipe = LikeRoutes.RECIPE.equals(Json.str(story, "linked_model_type"))
                ? store.find("recipes", Json.num(story, "linked_model_id", 0)) : null;
        if (recipe != null) {
            linked = Json.obj("link_type", UserRoutes.recipeKind(recipe), "recipe", UserRoutes.recipeCard(server, recipe, viewer));
        }
        JsonArray hashtags = Json.arr(story, "hashtags");
        return Json.obj("id", id,
                "user", store.userView(store.user(Json.num(story, "user_id", 0)), viewer),
                "contents", contents == null ? new JsonArray() : contents.deepCopy(),
                "hashtags", hashtags == null ? new JsonArray() : hashtags.deepCopy(),
                "like_status", LikeRoutes.marked(story, viewer),
                "like_count", Json.num(story, "like_count", 0),
                "share_count", Json.num(story, "share_count", 0),
                "comment_count", Json.num(story, "comment_count", 0),
                "created_at", Json.str(story, "created_at"),
                "deletable", viewer != null && UserRoutes.id(viewer) == Json.num(story, "user_id", 0),
                "url", "haemukja://story/" + id,
                "thumb_image", thumb(story),
                "linked_model", linked);
    }

    /** The app's Post: the story with its latest likers. */
    private static JsonObject post(ApiServer server, JsonObject story, JsonObject viewer) {
        JsonObject post = view(server, story, viewer);
        post.add("liked_users", LikeRoutes.likedUsers(server.store(), LikeRoutes.FEED, UserRoutes.id(story), viewer, LIKED_USERS));
        post.add("result_status", Json.obj("success", true, "message", null));
        return post;
    }

    /** A StoryResponse.Stories row: {link_type:"story", story, recently_comments (the latest one)}. */
    static JsonObject row(ApiServer server, JsonObject story, JsonObject viewer) {
        JsonArray recent = new JsonArray();
        for (JsonObject c : UserRoutes.slice(CommentRoutes.on(server.store(), LikeRoutes.FEED, UserRoutes.id(story)), 0, 1)) {
            recent.add(CommentRoutes.view(server.store(), c, viewer));
        }
        return Json.obj("link_type", "story", "story", view(server, story, viewer), "recently_comments", recent);
    }

    /** StoryRoot {success, message, result_data:{stories, total_count, current_page, total_page}} of one page. */
    private static JsonObject root(Request r, List<JsonObject> stories, JsonObject header) {
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = UserRoutes.limit(r, UserRoutes.DEFAULT_LIMIT);
        JsonObject viewer = r.user();
        JsonArray rows = new JsonArray();
        List<JsonObject> shown = UserRoutes.page(stories, page, limit);
        if (header != null && !shown.isEmpty()) {
            rows.add(header);
        }
        for (JsonObject story : shown) {
            rows.add(row(r.server(), story, viewer));
        }
        return Json.obj("success", true, "message", null, "result_data", Json.obj("stories", rows,
                "total_count", stories.size(), "current_page", page, "total_page", UserRoutes.totalPages(stories.size(), limit)));
    }

    private static JsonObject requireStory(Request r, int id) {
        return LikeRoutes.requireTarget(r.store(), LikeRoutes.FEED, id);
    }

    // ---- reading

    /**
     * GET v4/stories.json ?page&limit&category&filter. Page 1 starts with the header_button row for a signed-in
     * viewer; result_data.haemuggers is a card group of users to follow.
     */
    private static Reply feed(Request r) {
        Store store = r.store();
        JsonObject viewer = r.user();
        String category = r.query("category");
        List<JsonObject> stories = UserRoutes.newestFirst(store.filter("stories",
                st -> category == null || category.isEmpty() || "all".equalsIgnoreCase(category) || hasTag(st, category)));
        if ("popular".equalsIgnoreCase(r.query("filter"))) {
            stories.sort((a, b) -> Integer.compare(Json.num(b, "like_count", 0), Json.num(a, "like_count", 0)));
        }
        JsonObject header = viewer == null || r.queryInt("page", 1) > 1 ? null : Json.obj("link_type", "header_button",
                "button", Json.obj("avatar_url", Json.str(viewer, "avatar"),
                        "text", UserRoutes.displayName(viewer) + ", what did you cook today?"));
        JsonObject root = root(r, stories, header);
        Json.child(root, "result_data").add("haemuggers", Json.obj("link_type", "haemuggers", "card_group", haemuggers(r, viewer)));
        return Reply.json(root);
    }

    private static boolean hasTag(JsonObject story, String tag) {
        for (JsonObject h : Json.objects(Json.arr(story, "hashtags"))) {
            if (tag.equalsIgnoreCase(Json.str(h, "name"))) {
                return true;
            }
        }
        return false;
    }

    /** Users with stories whom the viewer does not follow yet, most followed first. */
    private static JsonObject haemuggers(Request r, JsonObject viewer) {
        Store store = r.store();
        int me = viewer == null ? 0 : UserRoutes.id(viewer);
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject u : store.all("users")) {
            JsonObject view = Store.isWithdrawn(u) || UserRoutes.id(u) == me ? null : store.userView(u, viewer);
            if (view != null && !Json.bool(view, "follow_status", false) && Json.num(view, "story_count", 0) > 0) {
                views.add(view);
            }
        }
        views.sort((a, b) -> Integer.compare(Json.num(b, "follower_count", 0), Json.num(a, "follower_count", 0)));
        JsonArray cards = new JsonArray();
        for (JsonObject view : UserRoutes.slice(views, 0, HAEMUGGERS)) {
            int id = UserRoutes.id(view);
            cards.add(Json.obj("card_id", id, "linked_model_type", "User", "linked_model_id", id,
                    "redirect_url", "haemukja://user/" + id, "image", Json.str(view, "avatar"), "extra_info", view));
        }
        return Json.obj("group_id", 0, "title", "Haemuggers to follow", "display_type", "list", "position", 6,
                "cards", new JsonArray(), "user_cards", cards, "show_more", false);
    }

    /** GET v4/stories/{id}.json: PostResponse {success, message, result_data:{story}}. */
    private static Reply story(Request r) {
        JsonObject story = requireStory(r, r.intParam("id"));
        return Reply.json(Json.obj("success", true, "message", null,
                "result_data", Json.obj("story", post(r.server(), story, r.user()))));
    }

    /** GET v2/stories/{story_id}/liked_users.json ?page&limit: StoryLikedUsersResponse. */
    private static Reply likedUsers(Request r) {
        JsonObject story = requireStory(r, r.intParam("story_id"));
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = UserRoutes.limit(r, UserRoutes.DEFAULT_LIMIT);
        List<JsonObject> users = LikeRoutes.markedBy(r.store(), story);
        JsonObject viewer = r.user();
        JsonArray out = new JsonArray();
        for (JsonObject u : UserRoutes.page(users, page, limit)) {
            out.add(r.store().userView(u, viewer));
        }
        return Reply.json(Json.obj("liked_users", out, "current_page", page,
                "total_page", UserRoutes.totalPages(users.size(), limit), "total_count", users.size()));
    }

    /** GET v4/users/{id}/stories.json ?page&limit: the user's stories tab. */
    private static Reply userStories(Request r) {
        int user = UserRoutes.id(UserRoutes.activeUser(r, r.intParam("id")));
        return Reply.json(root(r, UserRoutes.newestFirst(r.store().filter("stories",
                st -> Json.num(st, "user_id", 0) == user)), null));
    }

    /** GET seed-images/{name}: a 64x64 PNG of one colour picked from the name (the seed's photos). */
    private static Reply seedImage(Request r) throws IOException {
        int size = 64;
        int hash = r.param("name").hashCode();
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(new byte[] {(byte) (0x80 | hash), (byte) (0x80 | hash >> 8), (byte) (0x80 | hash >> 16)});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return Reply.bytes(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    // ---- writing

    /**
     * The contents from feed[files_attributes][i] parts, i = 0, 1, ...: [filename] an image file, with
     * [videofile] the video whose thumbnail that image is; a bare [i] (modify only) the id of a content the
     * story already has. Then the text content.
     */
    private static JsonArray contents(Request r, JsonObject story, String text) {
        Store store = r.store();
        int nextId = 1;
        for (JsonObject st : store.all("stories")) {
            for (JsonObject c : Json.objects(Json.arr(st, "contents"))) {
                nextId = Math.max(nextId, UserRoutes.id(c) + 1);
            }
        }
        JsonArray contents = new JsonArray();
        for (int i = 0; ; i++) {
            Request.Part image = r.part(FILES + i + "][filename]");
            Request.Part video = r.part(FILES + i + "][videofile]");
            String kept = story == null ? null : r.field(FILES + i + "]");
            if (image == null && video == null && kept == null) {
                break;
            }
            if (kept != null) {
                JsonObject old = null;
                for (JsonObject c : Json.objects(Json.arr(story, "contents"))) {
                    old = kept.trim().equals(String.valueOf(UserRoutes.id(c))) ? c : old;
                }
                if (old == null) {
                    throw ApiError.invalid("The story has no file " + kept);
                }
                contents.add(old.deepCopy());
                continue;
            }
            String imageUrl = image == null ? null : r.server().saveUpload(image);
            if (video != null) {
                contents.add(Json.obj("id", nextId++, "content_type", "video", "value", imageUrl,
                        "videofile", r.server().saveUpload(video)));
            } else {
                contents.add(Json.obj("id", nextId++, "content_type", "image", "value", imageUrl));
            }
        }
        if (text != null && !text.trim().isEmpty()) {
            contents.add(Json.obj("id", nextId, "content_type", "text", "value", text.trim()));
        }
        if (contents.size() == 0) {
            throw ApiError.invalid("Write something or add a photo.");
        }
        return contents;
    }

    private static JsonArray hashtags(String text) {
        Set<String> names = new LinkedHashSet<>();
        Matcher m = HASHTAG.matcher(text == null ? "" : text);
        while (m.find()) {
            names.add(m.group(1));
        }
        JsonArray out = new JsonArray();
        for (String name : names) {
            out.add(Json.obj("name", name));
        }
        return out;
    }

    /**
     * POST v4/stories, multipart feed[content], the file parts and optionally feed[linked_model_type] (a
     * recipe) and feed[linked_model_id]: the new Post.
     */
    private static Reply create(Request r) {
        JsonObject me = r.requireUser();
        JsonObject recipe = null;
        String linkedType = r.field("feed[linked_model_type]");
        if (linkedType != null && !linkedType.trim().isEmpty()) {
            String type = linkedType.trim().toLowerCase(Locale.ROOT);
            if (type.equals("recipe") || type.equals("video_recipe")) {
                recipe = r.store().find("recipes", parse(r.field("feed[linked_model_id]")));
            }
            if (recipe == null) {
                throw ApiError.invalid("The linked recipe was not found.");
            }
        }
        String text = r.field("feed[content]");
        JsonObject story = Json.obj("user_id", UserRoutes.id(me), "contents", contents(r, null, text),
                "hashtags", hashtags(text), "like_count", 0, "comment_count", 0, "share_count", 0, "created_at", Store.now());
        if (recipe != null) {
            story.addProperty("linked_model_type", LikeRoutes.RECIPE);
            story.addProperty("linked_model_id", UserRoutes.id(recipe));
        }
        r.store().insert("stories", story);
        return Reply.json(post(r.server(), story, me));
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** POST v4/stories/modify.json, multipart feed[id], feed[content] and the file parts: the changed Post. */
    private static Reply modify(Request r) {
        JsonObject me = r.requireUser();
        JsonObject story = requireStory(r, parse(r.field("feed[id]")));
        if (Json.num(story, "user_id", 0) != UserRoutes.id(me)) {
            throw new ApiError(403, Json.obj("success", false, "message", "Only the writer can change this story."));
        }
        String text = r.field("feed[content]");
        JsonArray contents = contents(r, story, text);
        story.add("contents", contents);
        story.add("hashtags", hashtags(text));
        story.addProperty("updated_at", Store.now());
        return Reply.json(post(r.server(), story, me));
    }

    /** DELETE v1/stories/{id}.json: by its writer only, with its comments and likes; DestroyResponse. */
    private static Reply destroy(Request r) {
        JsonObject me = r.requireUser();
        Store store = r.store();
        JsonObject story = requireStory(r, r.intParam("id"));
        int id = UserRoutes.id(story);
        if (Json.num(story, "user_id", 0) != UserRoutes.id(me)) {
            throw new ApiError(403, Json.obj("detail_code", 403, "message", "Only the writer can delete this story."));
        }
        store.delete("stories", id);
        for (JsonObject c : CommentRoutes.on(store, LikeRoutes.FEED, id)) {
            CommentRoutes.remove(store, c);
        }
        for (JsonObject like : store.filter("likes", l -> LikeRoutes.FEED.equals(Json.str(l, "linked_model_type"))
                && Json.num(l, "linked_model_id", 0) == id)) {
            store.delete("likes", UserRoutes.id(like));
        }
        NotificationRoutes.forget(store, LikeRoutes.FEED, id);
        return Reply.json(Json.obj("detail_code", 200, "message", "The story was deleted."));
    }
}
