// Stand-in for the app's API server: search (recipes by keyword, hashtag, ingredients and categories; stories, users, products; suggestions, popular keywords).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Recipes match a keyword by name, title, sub_title, hash_tags or an ingredient name (ignoring case); every
 * keyword must match. Each recipe search counts its keywords in "search_keywords" {id, keyword, count,
 * prev_rank}: the popular list ranks them by count, rank_diff = prev_rank - rank (0 when prev_rank is 0).
 * "basefoods" {id, name, image_code, image_path, group_name}: a recipe uses a basefood when an ingredient
 * name contains its name. "hashtags" {id, name, image}: image is the top_image of a search for that tag.
 * Stories are read from StoryRoutes' "stories" (the text items of "contents", "hashtags" [{name}]),
 * products from StoreRoutes' "products" (their BaseProduct fields; display=false hides one).
 */
final class SearchRoutes {
    static final int POPULAR_KEYWORDS = 10;

    private SearchRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v1/search.json", SearchRoutes::search);
        s.route("GET", "v1/search_by_hashtag.json", SearchRoutes::searchByHashtag);
        s.route("GET", "v2/search/main.json", SearchRoutes::main);
        s.route("GET", "v2/search/keyword/{keyWord}.json", SearchRoutes::autoKeyword);
        s.route("GET", "v4/search/basefoods/auto_completion/{keyWord}.json", SearchRoutes::autoBasefood);
        s.route("GET", "v2/search/ingredient_list.json", SearchRoutes::ingredientList);
        s.route("GET", "v4/search/recipes.json", SearchRoutes::recipes);
        s.route("GET", "v4/search/stories.json", SearchRoutes::stories);
        s.route("GET", "v4/search/users.json", SearchRoutes::users);
        s.route("GET", "v4/search/baseproducts.json", SearchRoutes::products);
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    private static boolean containsAll(String text, List<String> keywords) {
        for (String k : keywords) {
            if (!text.contains(lower(k))) {
                return false;
            }
        }
        return true;
    }

    /** The non-blank keywords, trimmed, each once. */
    private static List<String> keywords(List<String> raw) {
        Set<String> out = new LinkedHashSet<>();
        for (String k : raw) {
            if (k != null && !k.trim().isEmpty()) {
                out.add(k.trim());
            }
        }
        return new ArrayList<>(out);
    }

    static String recipeText(JsonObject recipe) {
        StringBuilder text = new StringBuilder();
        for (String key : new String[] {"name", "title", "sub_title", "hash_tags"}) {
            text.append(lower(Json.str(recipe, key))).append('\n');
        }
        for (JsonObject ingredient : Json.objects(Json.arr(recipe, "ingredients"))) {
            text.append(lower(Json.str(ingredient, "name"))).append('\n');
        }
        return text.toString();
    }

    /** Adds one search to each keyword's count in "search_keywords". */
    static void count(Store store, List<String> keywords) {
        for (String k : keywords) {
            JsonObject row = store.findBy("search_keywords", "keyword", k);
            if (row == null) {
                store.insert("search_keywords", Json.obj("keyword", k, "count", 1, "prev_rank", 0));
            } else {
                row.addProperty("count", Json.num(row, "count", 0) + 1);
            }
        }
    }

    // ---- recipes

    /**
     * GET v1/search.json?name&basefoods[]&category_group1[]..3[]&offset&limit: SearchResponse. A recipe must
     * match the name, have a category of each group sent, and use one of the basefoods sent (more first).
     */
    private static Reply search(Request r) {
        Store store = r.store();
        String name = r.query("name");
        List<String> words = name == null ? new ArrayList<>() : keywords(Arrays.asList(name.split("\\s+")));
        List<List<Integer>> groups = new ArrayList<>();
        for (int g = 1; g <= 3; g++) {
            List<Integer> ids = ints(r.queryAll("category_group" + g));
            if (!ids.isEmpty()) {
                groups.add(ids);
            }
        }
        List<String> basefoods = new ArrayList<>();
        for (int id : ints(r.queryAll("basefoods"))) {
            JsonObject basefood = store.find("basefoods", id);
            if (basefood != null && Json.str(basefood, "name") != null) {
                basefoods.add(lower(Json.str(basefood, "name")));
            }
        }
        Map<JsonObject, Integer> uses = new IdentityHashMap<>();
        List<JsonObject> found = store.filter("recipes", recipe -> {
            if (!containsAll(recipeText(recipe), words)) {
                return false;
            }
            List<Integer> categories = Json.ints(Json.arr(recipe, "category_ids"));
            for (List<Integer> group : groups) {
                if (group.stream().noneMatch(categories::contains)) {
                    return false;
                }
            }
            int used = 0;
            for (String basefood : basefoods) {
                for (JsonObject ingredient : Json.objects(Json.arr(recipe, "ingredients"))) {
                    if (lower(Json.str(ingredient, "name")).contains(basefood)) {
                        used++;
                        break;
                    }
                }
            }
            uses.put(recipe, used);
            return basefoods.isEmpty() || used > 0;
        });
        found.sort(Comparator.<JsonObject>comparingInt(o -> -uses.get(o)).thenComparing(RecipeRoutes.LATEST));
        count(store, name == null || name.trim().isEmpty() ? new ArrayList<>() : Collections.singletonList(name.trim()));
        JsonObject tag = name == null ? null : store.findBy("hashtags", "name", name.trim());
        return Reply.json(recipeList(r, found, tag));
    }

    private static List<Integer> ints(List<String> values) {
        List<Integer> out = new ArrayList<>();
        for (String v : values) {
            try {
                out.add(Integer.parseInt(v.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    /** SearchResponse {total_count, top_image, recipes} of recipes[offset, offset+limit). */
    private static JsonObject recipeList(Request r, List<JsonObject> found, JsonObject tag) {
        int limit = UserRoutes.limit(r, 20);
        JsonArray recipes = new JsonArray();
        for (JsonObject recipe : UserRoutes.slice(found, Math.max(0, r.queryInt("offset", 0)), limit)) {
            recipes.add(RecipeRoutes.recipeView(r.server(), recipe, r.user(), false));
        }
        return Json.obj("total_count", found.size(), "top_image", RecipeRoutes.url(r.server(), Json.str(tag, "image")), "recipes", recipes);
    }

    /** GET v1/search_by_hashtag.json?name&offset&limit: the recipes tagged #name. */
    private static Reply searchByHashtag(Request r) {
        String name = r.query("name") == null ? "" : r.query("name").trim();
        String tag = name.startsWith("#") ? name.substring(1).trim() : name;
        List<JsonObject> found = r.store().filter("recipes", recipe -> {
            for (String t : RecipeRoutes.hashtags(recipe)) {
                if (t.equalsIgnoreCase(tag)) {
                    return true;
                }
            }
            return false;
        });
        found.sort(RecipeRoutes.LATEST);
        if (!tag.isEmpty()) {
            count(r.store(), Collections.singletonList(tag));
        }
        return Reply.json(recipeList(r, found, r.store().findBy("hashtags", "name", tag)));
    }

    /** GET v4/search/recipes.json?keywords[]&page&limit: SearchResponse2 with related hashtags. */
    private static Reply recipes(Request r) {
        Store store = r.store();
        List<String> words = keywords(r.queryAll("keywords"));
        List<JsonObject> found = store.filter("recipes", recipe -> containsAll(recipeText(recipe), words));
        found.sort(RecipeRoutes.POPULAR);
        count(store, words);
        Map<String, Integer> related = new LinkedHashMap<>();
        for (JsonObject recipe : found) {
            for (String tag : RecipeRoutes.hashtags(recipe)) {
                if (words.stream().noneMatch(tag::equalsIgnoreCase)) {
                    related.merge(tag, 1, Integer::sum);
                }
            }
        }
        List<String> relatedTags = new ArrayList<>(related.keySet());
        relatedTags.sort(Comparator.comparingInt(t -> -related.get(t)));
        int limit = UserRoutes.limit(r, 20);
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray rows = new JsonArray();
        for (JsonObject recipe : UserRoutes.slice(found, (page - 1) * limit, limit)) {
            rows.add(RecipeRoutes.recipeRow(r.server(), recipe, r.user(), null));
        }
        return Reply.json(Json.obj("keyword", String.join(" ", words), "keywords", words,
                "related_keywords", UserRoutes.slice(relatedTags, 0, 10), "total_count", found.size(),
                "total_page", UserRoutes.totalPages(found.size(), limit), "current_page", page, "recipes", rows,
                "result_status", Json.obj("success", true)));
    }

    // ---- suggestions

    /** GET v2/search/main.json: the magazine filters of init and the popular keywords. */
    private static Reply main(Request r) {
        List<JsonObject> popular = r.store().all("search_keywords");
        popular.sort(Comparator.<JsonObject>comparingInt(k -> -Json.num(k, "count", 0)).thenComparingInt(k -> Json.num(k, "id", 0)));
        JsonArray keywords = new JsonArray();
        int rank = 0;
        for (JsonObject k : UserRoutes.slice(popular, 0, POPULAR_KEYWORDS)) {
            rank++;
            int prev = Json.num(k, "prev_rank", 0);
            keywords.add(Json.obj("keyword", Json.str(k, "keyword"), "rank_diff", prev > 0 ? prev - rank : 0));
        }
        JsonArray filters = Json.arr(r.store().section("init"), "magazine_filters");
        return Reply.json(Json.obj("magazine_filters", filters == null ? new JsonArray() : filters,
                "recommendation_keywords", keywords));
    }

    /** The candidates that contain the keyword: those starting with it first, then the most searched, then A-Z. */
    private static List<String> suggest(Store store, String keyword, Iterable<String> candidates) {
        String k = lower(keyword).trim();
        Map<String, String> unique = new LinkedHashMap<>();
        for (String c : candidates) {
            if (c != null && !c.trim().isEmpty() && lower(c).contains(k)) {
                unique.putIfAbsent(lower(c.trim()), c.trim());
            }
        }
        List<String> out = new ArrayList<>(unique.values());
        Function<String, Integer> searched = c -> Json.num(store.findBy("search_keywords", "keyword", c), "count", 0);
        out.sort(Comparator.<String>comparingInt(c -> lower(c).startsWith(k) ? 0 : 1)
                .thenComparingInt(c -> -searched.apply(c)).thenComparing(c -> lower(c)));
        return out;
    }

    /** {result_status, keyword, <key>: page of the list, current_page, total_page, total_count}. */
    private static JsonObject suggestions(Request r, String keyword, String key, List<String> all) {
        int limit = UserRoutes.limit(r, 30);
        int page = Math.max(1, r.queryInt("page", 1));
        return Json.obj("result_status", Json.obj("success", true), "keyword", keyword,
                key, UserRoutes.slice(all, (page - 1) * limit, limit), "current_page", page,
                "total_page", UserRoutes.totalPages(all.size(), limit), "total_count", all.size());
    }

    /** GET v2/search/keyword/{kw}.json: recipe names, hashtags, basefoods and searched keywords containing kw. */
    private static Reply autoKeyword(Request r) {
        Store store = r.store();
        String keyword = r.param("keyWord");
        List<String> candidates = new ArrayList<>();
        for (JsonObject recipe : store.all("recipes")) {
            candidates.add(Json.str(recipe, "name"));
            candidates.addAll(RecipeRoutes.hashtags(recipe));
        }
        for (String list : new String[] {"hashtags", "basefoods"}) {
            for (JsonObject o : store.all(list)) {
                candidates.add(Json.str(o, "name"));
            }
        }
        for (JsonObject o : store.all("search_keywords")) {
            candidates.add(Json.str(o, "keyword"));
        }
        return Reply.json(suggestions(r, keyword, "result_keywords", suggest(store, keyword, candidates)));
    }

    /** GET v4/search/basefoods/auto_completion/{kw}.json: basefood names containing kw. */
    private static Reply autoBasefood(Request r) {
        List<String> names = new ArrayList<>();
        for (JsonObject o : r.store().all("basefoods")) {
            names.add(Json.str(o, "name"));
        }
        String keyword = r.param("keyWord");
        return Reply.json(suggestions(r, keyword, "basefoods", suggest(r.store(), keyword, names)));
    }

    /** GET v2/search/ingredient_list.json: the basefoods by group_name, in the order of the list. */
    private static Reply ingredientList(Request r) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject o : r.store().all("basefoods")) {
            String group = Json.str(o, "group_name") == null ? "" : Json.str(o, "group_name");
            groups.computeIfAbsent(group, g -> new JsonArray()).add(Json.obj("id", Json.num(o, "id", 0),
                    "name", Json.str(o, "name"), "image_code", Json.str(o, "image_code"), "image_path", RecipeRoutes.url(r.server(), Json.str(o, "image_path"))));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            out.add(Json.obj("group_name", e.getKey(), "basefoods", e.getValue()));
        }
        return Reply.json(Json.obj("ingredients", out));
    }

    // ---- stories, users, products

    private static JsonObject pageOf(Request r, List<String> words, String key, JsonArray items, int total, int limit, int page) {
        return Json.obj("keyword", String.join(" ", words), "keywords", words, "result_status", Json.obj("success", true),
                "total_page", UserRoutes.totalPages(total, limit), "total_count", total, "current_page", page, key, items);
    }

    /** The text items of a story, one a line. */
    private static String storyText(JsonObject story) {
        StringBuilder text = new StringBuilder();
        for (JsonObject c : Json.objects(Json.arr(story, "contents"))) {
            if ("text".equals(Json.str(c, "content_type")) && Json.str(c, "value") != null) {
                text.append(text.length() > 0 ? "\n" : "").append(Json.str(c, "value"));
            }
        }
        return text.toString();
    }

    private static List<String> storyTags(JsonObject story) {
        List<String> out = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.arr(story, "hashtags"))) {
            out.add(Json.str(t, "name"));
        }
        return out;
    }

    /** GET v4/search/stories.json?keywords[]&page&limit: stories whose text or hashtags hold every keyword. */
    private static Reply stories(Request r) {
        Store store = r.store();
        List<String> words = keywords(r.queryAll("keywords"));
        List<JsonObject> found = store.filter("stories", s -> containsAll(lower(storyText(s) + "\n" + String.join("\n", storyTags(s))), words));
        found.sort(RecipeRoutes.LATEST);
        int limit = UserRoutes.limit(r, 20);
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray out = new JsonArray();
        for (JsonObject s : UserRoutes.slice(found, (page - 1) * limit, limit)) {
            String text = storyText(s);
            String image = StoryRoutes.thumb(s);
            JsonArray tags = new JsonArray();
            for (String t : storyTags(s)) {
                tags.add(Json.obj("name", t));
            }
            JsonArray highlights = new JsonArray();
            for (String w : words) {
                int at = lower(text).indexOf(lower(w));
                if (at >= 0) {
                    highlights.add(text.substring(Math.max(0, at - 20), Math.min(text.length(), at + w.length() + 20)));
                }
            }
            out.add(Json.obj("id", Json.num(s, "id", 0), "content", text, "image", RecipeRoutes.url(r.server(), image),
                    "user", store.userView(store.user(Json.num(s, "user_id", 0)), r.user()), "created_at", Json.str(s, "created_at"),
                    "comments_count", Json.num(s, "comment_count", 0),
                    "like_count", Json.num(s, "like_count", 0), "hashtags", tags, "highlight_content", highlights));
        }
        return Reply.json(pageOf(r, words, "stories", out, found.size(), limit, page));
    }

    /** GET v4/search/users.json?keywords[]&page&limit: active users whose nickname or name holds every keyword. */
    private static Reply users(Request r) {
        Store store = r.store();
        List<String> words = keywords(r.queryAll("keywords"));
        List<JsonObject> found = store.filter("users", u -> !Store.isWithdrawn(u)
                && containsAll(lower(Json.str(u, "nickname")) + "\n" + lower(Json.str(u, "name")), words));
        int limit = UserRoutes.limit(r, 20);
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray out = new JsonArray();
        for (JsonObject u : UserRoutes.slice(found, (page - 1) * limit, limit)) {
            JsonObject view = store.userView(u, r.user());
            out.add(Json.obj("avatar", Json.str(view, "avatar"), "id", Json.num(u, "id", 0),
                    "nickname", UserRoutes.displayName(u), "follow_status", Json.bool(view, "follow_status", false)));
        }
        return Reply.json(pageOf(r, words, "users", out, found.size(), limit, page));
    }

    /** GET v4/search/baseproducts.json?keywords[]&page&limit: displayed products by name, brand, seller, description. */
    private static Reply products(Request r) {
        List<String> words = keywords(r.queryAll("keywords"));
        List<JsonObject> found = r.store().filter("products", p -> Json.bool(p, "display", true) && containsAll(
                lower(Json.str(p, "name") + "\n" + Json.str(p, "brand") + "\n" + Json.str(p, "seller") + "\n" + Json.str(p, "description")), words));
        found.sort(RecipeRoutes.LATEST);
        int limit = UserRoutes.limit(r, 20);
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray out = new JsonArray();
        for (JsonObject p : UserRoutes.slice(found, (page - 1) * limit, limit)) {
            JsonObject v = new JsonObject();
            for (String key : new String[] {"id", "thumb_image", "price", "description", "name", "discount_price",
                    "brand", "image", "seller", "sale", "discount_rate"}) {
                if (p.has(key)) {
                    v.add(key, p.get(key).deepCopy());
                }
            }
            RecipeRoutes.absolute(r.server(), v, "thumb_image", "image");
            out.add(v);
        }
        return Reply.json(pageOf(r, words, "baseproducts", out, found.size(), limit, page));
    }
}
