// Stand-in for the app's API server: recipes and weekly meal plans (detail, recommendations, linked stories, prices).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * "recipes": the app's Recipe shape plus int "id" (sent as link_value), "user_id" (the owner in "users"),
 * "category_ids" (ids in "categories") and "main_theme" (the magazine's theme header); link_type is "recipe"
 * or "video_recipe". Counts kept on the recipe (the like and comment groups change them): bookmarks_count,
 * comments_count, view_count (a detail GET counts one view). Image and video paths may be relative to the
 * API base ("seed-images/x.png"). The viewer's scrap_status / is_bookmarked come from LikeRoutes.marked;
 * linked stories and best comments are StoryRoutes' and CommentRoutes' views.
 * "weekly_recommendations": the WeekRecommendation shape (bookmarks_count, comments_count, view_count) with
 * "menu": [{recipe_id, main_theme, products:[WeekRecommendation.Product fields plus "_need_amount", the
 * amount the dish uses in the unit of baseproduct_amount]}]; its recipes and all prices are computed from it.
 */
final class RecipeRoutes {
    /** As many as the recipe's recommendation page has slots. */
    static final int RECOMMENDATIONS = 4;
    private static final int BEST_COMMENTS = 3;

    private RecipeRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v4/recipes/{id}.json", RecipeRoutes::recipe);
        s.route("GET", "v3/recipes/{id}/recommendation.json", RecipeRoutes::recommendation);
        s.route("GET", "v4/stories/recipe_linked_stories.json", RecipeRoutes::linkedStories);
        s.route("GET", "v3/weekly_recommendations/{id}.json", RecipeRoutes::week);
    }

    private static JsonObject findRecipe(Request r) {
        JsonObject recipe = r.store().find("recipes", r.intParam("id"));
        if (recipe == null) {
            throw ApiError.notFound("Recipe");
        }
        return recipe;
    }

    /** RootRecipe {success, message, result_data:{recipe}}. */
    private static Reply recipe(Request r) {
        JsonObject recipe = findRecipe(r);
        recipe.addProperty("view_count", Json.num(recipe, "view_count", 0) + 1);
        return Reply.json(Json.obj("success", true, "message", null,
                "result_data", Json.obj("recipe", recipeView(r.server(), recipe, r.user(), true))));
    }

    /** RecipeRecommendation: recipes sharing categories or hashtags, the owner's other recipes, best comments. */
    private static Reply recommendation(Request r) {
        Store store = r.store();
        JsonObject recipe = findRecipe(r);
        JsonObject viewer = r.user();
        JsonArray similar = new JsonArray();
        for (JsonObject other : similar(store, recipe, false, RECOMMENDATIONS)) {
            similar.add(homeItem(r.server(), other, viewer));
        }
        JsonArray own = new JsonArray();
        for (JsonObject other : sameOwner(store, recipe, RECOMMENDATIONS)) {
            own.add(homeItem(r.server(), other, viewer));
        }
        JsonArray versions = new JsonArray();
        String latest = Json.str(store.section("init"), "latest_version");
        if (latest != null) {
            versions.add(latest);
        }
        return Reply.json(Json.obj("success", true, "best_comments", bestComments(store, recipe, viewer),
                "recipes_of_cp", own, "recommendation_recipes", similar, "available_app_version", versions));
    }

    /** The stories made from the recipe (linked_model_type "Recipe", linked_model_id its id), newest first. */
    static List<JsonObject> linkedStories(Store store, int recipeId) {
        return UserRoutes.newestFirst(store.filter("stories", st -> LikeRoutes.RECIPE.equals(Json.str(st, "linked_model_type"))
                && Json.num(st, "linked_model_id", 0) == recipeId));
    }

    /** GET v4/stories/recipe_linked_stories.json?id&page&limit: StoryRoot of the recipe's stories (StoryRoutes rows). */
    private static Reply linkedStories(Request r) {
        JsonObject recipe = r.store().find("recipes", r.queryInt("id", 0));
        if (recipe == null) {
            throw ApiError.notFound("Recipe");
        }
        List<JsonObject> stories = linkedStories(r.store(), UserRoutes.id(recipe));
        int page = Math.max(1, r.queryInt("page", 1));
        int limit = UserRoutes.limit(r, UserRoutes.DEFAULT_LIMIT);
        JsonArray rows = new JsonArray();
        for (JsonObject story : UserRoutes.page(stories, page, limit)) {
            rows.add(StoryRoutes.row(r.server(), story, r.user()));
        }
        return Reply.json(Json.obj("success", true, "message", null, "result_data", Json.obj("stories", rows,
                "total_count", stories.size(), "current_page", page, "total_page", UserRoutes.totalPages(stories.size(), limit))));
    }

    /** WeekRecommendationResponse; a GET counts one view; with_product adds each dish's products. */
    private static Reply week(Request r) {
        JsonObject week = r.store().find("weekly_recommendations", r.intParam("id"));
        if (week == null) {
            throw ApiError.notFound("Weekly recommendation");
        }
        week.addProperty("view_count", Json.num(week, "view_count", 0) + 1);
        JsonObject view = weekView(r.server(), week, r.user(), r.queryBool("with_product", false));
        return Reply.json(Json.obj("success", "true", "message", null,
                "result_data", Json.obj("weekly_recommendation", view)));
    }

    // ---- views shared with the feed and search groups

    /** A path relative to the API base ("seed-images/x.png") as a URL on this server; URLs stay. */
    static String url(ApiServer server, String value) {
        return value == null || value.isEmpty() || value.contains("://") ? value : server.baseUrl() + value;
    }

    /** Makes the string values at the keys absolute URLs on this server. */
    static void absolute(ApiServer server, JsonObject o, String... keys) {
        for (String key : keys) {
            if (o != null && Json.str(o, key) != null) {
                o.addProperty(key, RecipeRoutes.url(server, Json.str(o, key)));
            }
        }
    }

    /** The same for each object of the array. */
    static JsonArray absolute(ApiServer server, JsonArray a, String... keys) {
        for (JsonObject o : Json.objects(a)) {
            absolute(server, o, keys);
        }
        return a;
    }

    static JsonArray listOrEmpty(JsonObject item, String key) {
        JsonArray a = Json.arr(item, key);
        return a == null ? new JsonArray() : a.deepCopy();
    }

    static boolean isVideo(JsonObject recipe) {
        return "video_recipe".equals(UserRoutes.recipeKind(recipe));
    }

    /** The hashtags of "#a #b c" as ["a", "b c"] (split on '#', as Hashtag.SeparateHashtag does). */
    static List<String> hashtags(JsonObject item) {
        List<String> out = new ArrayList<>();
        String tags = Json.str(item, "hash_tags");
        if (tags != null) {
            for (String tag : tags.split("#")) {
                if (!tag.trim().isEmpty()) {
                    out.add(tag.trim());
                }
            }
        }
        return out;
    }

    /** Category {value, label, image} for each of the recipe's category_ids found in "categories". */
    static JsonArray categories(ApiServer server, JsonObject recipe) {
        JsonArray out = new JsonArray();
        for (int id : Json.ints(Json.arr(recipe, "category_ids"))) {
            JsonObject c = server.store().find("categories", id);
            if (c != null) {
                out.add(Json.obj("value", id, "label", Json.str(c, "label"), "image", RecipeRoutes.url(server, Json.str(c, "image"))));
            }
        }
        return out;
    }

    /** The magazine theme of a recipe row: the one given, the recipe's main_theme, its first category, its kind. */
    static String theme(ApiServer server, JsonObject recipe, String given) {
        if (given != null && !given.isEmpty()) {
            return given;
        }
        String own = Json.str(recipe, "main_theme");
        if (own != null && !own.isEmpty()) {
            return own;
        }
        JsonArray categories = categories(server, recipe);
        String label = categories.size() > 0 ? Json.str(categories.get(0).getAsJsonObject(), "label") : null;
        return label != null && !label.isEmpty() ? label : isVideo(recipe) ? "Video recipes" : "Recipes";
    }

    /** MagazineResponse.Recipes row {link_type, recipe (UserRoutes.recipeCard with the theme and items_vod)}. */
    static JsonObject recipeRow(ApiServer server, JsonObject recipe, JsonObject viewer, String mainTheme) {
        JsonObject item = UserRoutes.recipeCard(server, recipe, viewer);
        item.addProperty("main_theme", theme(server, recipe, mainTheme));
        item.add("items_vod", absolute(server, listOrEmpty(recipe, "videos_url"), "url"));
        return Json.obj("link_type", UserRoutes.recipeKind(recipe), "recipe", item);
    }

    /** HomeResponse.Item of a recipe (link_value as text). */
    static JsonObject homeItem(ApiServer server, JsonObject recipe, JsonObject viewer) {
        int id = UserRoutes.id(recipe);
        return Json.obj("item_image", RecipeRoutes.url(server, Json.str(recipe, "image")), "link_type", UserRoutes.recipeKind(recipe),
                "link_value", String.valueOf(id), "item_title", Json.str(recipe, "title"),
                "sub_title", Json.str(recipe, "sub_title"), "hash_tags", Json.str(recipe, "hash_tags"),
                "difficulty", Json.str(recipe, "difficulty"), "cooking_time", Json.str(recipe, "cooking_time"),
                "bookmarks_count", Json.num(recipe, "bookmarks_count", 0),
                "is_bookmarked", LikeRoutes.marked(server.store(), LikeRoutes.RECIPE, id, viewer));
    }

    /**
     * The app's Recipe. The detail adds linked_stories, best_comments, recipes_of_cp (the owner's other
     * recipes) and recommendation_videos (video recipes like this one).
     */
    static JsonObject recipeView(ApiServer server, JsonObject recipe, JsonObject viewer, boolean detail) {
        Store store = server.store();
        int id = UserRoutes.id(recipe);
        JsonObject v = UserRoutes.publicCopy(recipe);
        v.remove("user_id");
        v.remove("category_ids");
        v.remove("main_theme");
        v.addProperty("link_type", UserRoutes.recipeKind(recipe));
        v.addProperty("link_value", id);
        absolute(server, v, "image", "cover_image", "thumb_image", "share_image", "video_url");
        v.add("user", Json.tree(store.userView(store.user(UserRoutes.recipeOwner(recipe)), viewer)));
        v.add("categories", categories(server, recipe));
        v.addProperty("scrap_status", LikeRoutes.marked(store, LikeRoutes.RECIPE, id, viewer));
        for (String key : new String[] {"ingredients", "nutrients", "commerce"}) {
            v.add(key, listOrEmpty(recipe, key));
        }
        v.add("directions", absolute(server, listOrEmpty(recipe, "directions"), "image"));
        v.add("videos_url", absolute(server, listOrEmpty(recipe, "videos_url"), "url"));
        if (detail) {
            List<JsonObject> stories = linkedStories(store, id);
            JsonArray rows = new JsonArray();
            for (JsonObject story : UserRoutes.slice(stories, 0, 10)) {
                rows.add(StoryRoutes.row(server, story, viewer));
            }
            v.add("linked_stories", Json.obj("total_count", stories.size(), "stories", rows));
            v.add("best_comments", bestComments(store, recipe, viewer));
            JsonArray own = new JsonArray();
            for (JsonObject other : sameOwner(store, recipe, RECOMMENDATIONS)) {
                own.add(Json.obj("link_type", UserRoutes.recipeKind(other), "link_value", UserRoutes.id(other),
                        "item_title", Json.str(other, "title"), "item_image", RecipeRoutes.url(server, Json.str(other, "image")),
                        "hash_tags", Json.str(other, "hash_tags"), "cooking_time", Json.str(other, "cooking_time"),
                        "difficulty", Json.str(other, "difficulty"), "bookmarks_count", Json.num(other, "bookmarks_count", 0)));
            }
            v.add("recipes_of_cp", own);
            JsonArray videos = new JsonArray();
            for (JsonObject other : similar(store, recipe, true, RECOMMENDATIONS)) {
                videos.add(recipeRow(server, other, viewer, null));
            }
            v.add("recommendation_videos", videos);
        }
        return v;
    }

    /** Up to three comments on the recipe with a like, most liked first (CommentRoutes' Comment). */
    static JsonArray bestComments(Store store, JsonObject recipe, JsonObject viewer) {
        List<JsonObject> liked = store.filter("comments", c -> LikeRoutes.RECIPE.equals(Json.str(c, "linked_model_type"))
                && Json.num(c, "linked_model_id", 0) == UserRoutes.id(recipe) && Json.num(c, "like", 0) > 0);
        liked.sort(Comparator.<JsonObject>comparingInt(c -> -Json.num(c, "like", 0)).thenComparingInt(UserRoutes::id));
        JsonArray out = new JsonArray();
        for (JsonObject c : UserRoutes.slice(liked, 0, BEST_COMMENTS)) {
            out.add(CommentRoutes.view(store, c, viewer));
        }
        return out;
    }

    /** Most scrapped, then most viewed, then newest first. */
    static final Comparator<JsonObject> POPULAR = Comparator
            .<JsonObject>comparingInt(o -> -Json.num(o, "bookmarks_count", 0))
            .thenComparingInt(o -> -Json.num(o, "view_count", 0))
            .thenComparingInt(o -> -UserRoutes.id(o));

    /** Newest (highest id) first. */
    static final Comparator<JsonObject> LATEST = Comparator.comparingInt(o -> -UserRoutes.id(o));

    /**
     * Other recipes ranked by shared categories (2 points each) and shared hashtags (1 each), then by
     * popularity; those sharing nothing fill the rest. Only video recipes when videosOnly.
     */
    static List<JsonObject> similar(Store store, JsonObject recipe, boolean videosOnly, int max) {
        Set<Integer> categories = new LinkedHashSet<>(Json.ints(Json.arr(recipe, "category_ids")));
        Set<String> tags = lower(hashtags(recipe));
        List<JsonObject> others = store.filter("recipes", o -> UserRoutes.id(o) != UserRoutes.id(recipe)
                && (!videosOnly || isVideo(o)));
        others.sort(Comparator.<JsonObject>comparingInt(o -> {
            int score = 0;
            for (int c : Json.ints(Json.arr(o, "category_ids"))) {
                score += categories.contains(c) ? 2 : 0;
            }
            for (String t : lower(hashtags(o))) {
                score += tags.contains(t) ? 1 : 0;
            }
            return -score;
        }).thenComparing(POPULAR));
        return UserRoutes.slice(others, 0, max);
    }

    private static Set<String> lower(List<String> words) {
        Set<String> out = new LinkedHashSet<>();
        for (String w : words) {
            out.add(w.toLowerCase(Locale.ROOT));
        }
        return out;
    }

    /** The owner's other recipes, newest first. */
    static List<JsonObject> sameOwner(Store store, JsonObject recipe, int max) {
        int owner = UserRoutes.recipeOwner(recipe);
        List<JsonObject> out = store.filter("recipes", o -> UserRoutes.recipeOwner(o) == owner
                && UserRoutes.id(o) != UserRoutes.id(recipe));
        out.sort(LATEST);
        return UserRoutes.slice(out, 0, max);
    }

    // ---- weekly meal plans

    /**
     * WeekRecommendation: the stored plan with is_bookmarked, and "recipes" built from its menu, each row
     * with its products (when withProducts) and price totals; the plan's totals add up the rows.
     */
    static JsonObject weekView(ApiServer server, JsonObject week, JsonObject viewer, boolean withProducts) {
        Store store = server.store();
        JsonObject v = UserRoutes.publicCopy(week);
        v.remove("menu");
        absolute(server, v, "image", "thumb_image", "vod");
        v.addProperty("is_bookmarked", LikeRoutes.marked(store, LikeRoutes.WEEKLY, UserRoutes.id(week), viewer));
        v.add("vods", absolute(server, listOrEmpty(week, "vods"), "url"));
        v.add("flicking_images", absolute(server, listOrEmpty(week, "flicking_images"), "url"));
        String[] keys = {"baseproduct_price", "baseproduct_discount_price", "ingredient_price",
                "ingredient_discount_price", "buy_price", "buy_discount_price"};
        long[] weekTotals = new long[keys.length];
        JsonArray rows = new JsonArray();
        for (JsonObject day : Json.objects(Json.arr(week, "menu"))) {
            JsonObject recipe = store.find("recipes", Json.num(day, "recipe_id", 0));
            if (recipe == null) {
                continue;
            }
            JsonObject row = recipeRow(server, recipe, viewer, Json.str(day, "main_theme"));
            long[] rowTotals = new long[keys.length];
            JsonArray products = new JsonArray();
            for (JsonObject p : Json.objects(Json.arr(day, "products"))) {
                JsonObject product = productView(server, p);
                for (int i = 0; i < keys.length; i++) {
                    rowTotals[i] += Json.num(product, keys[i], 0);
                }
                products.add(product);
            }
            if (withProducts) {
                row.add("products", products);
            }
            for (int i = 0; i < keys.length; i++) {
                row.addProperty("total_" + keys[i], rowTotals[i]);
                weekTotals[i] += rowTotals[i];
            }
            rows.add(row);
        }
        v.add("recipes", rows);
        for (int i = 0; i < keys.length; i++) {
            v.addProperty("total_" + keys[i], weekTotals[i]);
        }
        return v;
    }

    /**
     * WeekRecommendation.Product: packages to buy = the dish's need over the package amount, rounded up; the
     * ingredient price is the share of the package price the dish uses.
     */
    static JsonObject productView(ApiServer server, JsonObject p) {
        JsonObject v = UserRoutes.publicCopy(p);
        absolute(server, v, "image_file");
        int amount = Math.max(1, Json.num(p, "baseproduct_amount", 1));
        int need = Math.max(0, Json.num(p, "_need_amount", amount));
        int count = Math.max(1, (need + amount - 1) / amount);
        int price = Json.num(p, "baseproduct_price", 0);
        int discount = Json.num(p, "baseproduct_discount_price", price);
        v.addProperty("baseproduct_discount_price", discount);
        v.addProperty("buy_count", count);
        v.addProperty("ingredient_price", Math.round((double) price * need / amount));
        v.addProperty("ingredient_discount_price", Math.round((double) discount * need / amount));
        v.addProperty("buy_price", price * count);
        v.addProperty("buy_discount_price", discount * count);
        return v;
    }
}
