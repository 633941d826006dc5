// Stand-in for the app's API server: the home magazine feed, filtered magazine lists, card groups, categories and journals.
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * "magazines": feed entries {id, link_type (recipe | video_recipe | card_group | weekly_recommendation | blog |
 * search | hashtag), link_value (the id in "recipes", "card_groups", "weekly_recommendations" or, for a blog,
 * "stories"; what a search or hashtag row searches for), main_theme, item_name/item_title/item_image (the
 * card of a blog, search or hashtag row), filters (keys of
 * init.magazine_filters; none means ["home"]), extra_filters (keys of init.magazine_extra_filters; "all"
 * takes every entry), time_filters (morning, launch, dinner, night; none means any time), optional
 * filter_title/filter_sub_title (a header row)}. Feed order is the list order; magazine_ordering "latest"
 * puts the highest id first, "popular" the most scrapped and viewed.
 * "card_groups": {id, title, subtitle, display_type (tile | banner | list), position, prev_count (cards shown
 * in the feed; 0 = all), cards:[{card_id, linked_model_type, linked_model_id, bg_color (hex without '#'),
 * image, width, height, redirect_url}]}; redirect_url, when absent, is the haemukja:// URI of the linked
 * model. Cards of a recipe, story or user that is not in the state are left out.
 * "categories": {id, label, image, group_title, group_seq}. "journals": StoreJournalResponse.Journal items.
 */
final class MagazineRoutes {
    static final int FEED_PAGE = 10;

    private MagazineRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v2/magazines.json", MagazineRoutes::magazines);
        s.route("GET", "v3/magazines/recommends.json", MagazineRoutes::recommends);
        s.route("GET", "v2/card_groups/{card_group_id}/available_cards.json", MagazineRoutes::cards);
        s.route("GET", "v3/search/categories.json", MagazineRoutes::categories);
        s.route("GET", "v2/categories/{category_id}.json", MagazineRoutes::category);
        s.route("GET", "v4/journals.json", MagazineRoutes::journals);
        s.route("GET", "journal-pages/{id}", MagazineRoutes::journalPage);
    }

    /** MagazineResponse of one page of rows. */
    private static JsonObject page(List<JsonObject> rows, int page, int limit) {
        return Json.obj("recipes", Json.array(UserRoutes.slice(rows, (page - 1) * limit, limit)),
                "total_count", rows.size(), "current_page", page, "total_page", UserRoutes.totalPages(rows.size(), limit));
    }

    private static boolean listed(JsonObject entry, String key, String value, String whenAbsent) {
        JsonArray keys = Json.arr(entry, key);
        if (keys == null || keys.size() == 0) {
            return whenAbsent == null || whenAbsent.equals(value);
        }
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** GET v2/magazines.json?page&limit&filter&order_by&magazine_extra_filter&magazine_ordering; order_by is not used. */
    private static Reply magazines(Request r) {
        Store store = r.store();
        String filter = r.query("filter") == null || r.query("filter").isEmpty() ? "home" : r.query("filter");
        String extra = r.query("magazine_extra_filter");
        List<JsonObject> entries = store.filter("magazines", e -> listed(e, "filters", filter, "home")
                && (extra == null || extra.isEmpty() || "all".equalsIgnoreCase(extra) || listed(e, "extra_filters", extra, "")));
        if ("popular".equals(r.query("magazine_ordering"))) {
            entries.sort(Comparator.comparing(e -> target(store, e), RecipeRoutes.POPULAR));
        } else {
            entries.sort(RecipeRoutes.LATEST);
        }
        int page = Math.max(1, r.queryInt("page", 1));
        return Reply.json(page(rows(r.server(), entries, r.user()), page, UserRoutes.limit(r, FEED_PAGE)));
    }

    /** The recipe or plan an entry shows (for popularity), or an empty object. */
    private static JsonObject target(Store store, JsonObject entry) {
        String type = Json.str(entry, "link_type");
        JsonObject t = "weekly_recommendation".equals(type) ? store.find("weekly_recommendations", Json.num(entry, "link_value", 0))
                : "card_group".equals(type) ? null : store.find("recipes", Json.num(entry, "link_value", 0));
        return t == null ? new JsonObject() : t;
    }

    /**
     * GET v3/magazines/recommends.json?page&random&filter&load&weeks&price_available: the home entries
     * for the time of day (filter); random > 0 reorders the recipe entries among their places, the same way
     * for the same number; weeks adds a first row with every weekly plan; price_available=false sends the
     * plans without price_available. load (a pull-to-refresh) changes nothing here.
     */
    private static Reply recommends(Request r) {
        Store store = r.store();
        String time = r.query("filter");
        List<JsonObject> entries = store.filter("magazines", e -> listed(e, "filters", "home", "home")
                && (time == null || time.isEmpty() || listed(e, "time_filters", time, null)));
        int random = r.queryInt("random", 0);
        if (random > 0) {
            List<Integer> places = new ArrayList<>();
            List<JsonObject> recipes = new ArrayList<>();
            for (int i = 0; i < entries.size(); i++) {
                if (String.valueOf(Json.str(entries.get(i), "link_type")).endsWith("recipe")) {
                    places.add(i);
                    recipes.add(entries.get(i));
                }
            }
            Collections.shuffle(recipes, new Random(random));
            for (int i = 0; i < places.size(); i++) {
                entries.set(places.get(i), recipes.get(i));
            }
        }
        JsonObject viewer = r.user();
        ApiServer server = r.server();
        List<JsonObject> rows = new ArrayList<>();
        if (r.queryBool("weeks", false)) {
            List<JsonObject> weeks = store.all("weekly_recommendations");
            weeks.sort(RecipeRoutes.LATEST);
            JsonArray plans = new JsonArray();
            for (JsonObject week : weeks) {
                plans.add(RecipeRoutes.weekView(server, week, viewer, false));
            }
            if (plans.size() > 0) {
                rows.add(Json.obj("link_type", "weekly_recommendation", "weekly_recommendation", plans));
            }
        }
        rows.addAll(rows(server, entries, viewer));
        if (!r.queryBool("price_available", true)) {
            for (JsonObject row : rows) {
                for (JsonObject plan : Json.objects(Json.arr(row, "weekly_recommendation"))) {
                    plan.addProperty("price_available", false);
                }
            }
        }
        return Reply.json(page(rows, Math.max(1, r.queryInt("page", 1)), FEED_PAGE));
    }

    /** MagazineResponse.Recipes rows of the entries whose target is in the state. */
    private static List<JsonObject> rows(ApiServer server, List<JsonObject> entries, JsonObject viewer) {
        Store store = server.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject entry : entries) {
            String type = String.valueOf(Json.str(entry, "link_type"));
            int id = Json.num(entry, "link_value", 0);
            JsonObject row = null;
            if (type.equals("card_group")) {
                JsonObject group = store.find("card_groups", id);
                JsonObject view = group == null ? null : cardGroupView(server, group, viewer, true);
                if (view != null && Json.arr(view, "cards").size() + Json.arr(view, "user_cards").size() > 0) {
                    row = Json.obj("link_type", "card_group", "card_group", view);
                }
            } else if (type.equals("weekly_recommendation")) {
                JsonObject week = store.find("weekly_recommendations", id);
                if (week != null) {
                    JsonArray plans = new JsonArray();
                    plans.add(RecipeRoutes.weekView(server, week, viewer, false));
                    row = Json.obj("link_type", type, "weekly_recommendation", plans);
                }
            } else if (type.equals("blog") || type.equals("search") || type.equals("hashtag")) {
                // a story, or a search by link_value, shown with the entry's own link_value, title and image
                if (!type.equals("blog") || store.find("stories", id) != null) {
                    String theme = Json.str(entry, "main_theme");
                    row = Json.obj("link_type", type, "recipe", Json.obj("link_value", entry.get("link_value"),
                            "item_name", Json.str(entry, "item_name"), "item_title", Json.str(entry, "item_title"),
                            "item_image", RecipeRoutes.url(server, Json.str(entry, "item_image")),
                            "main_theme", theme == null || theme.isEmpty() ? type : theme));
                }
            } else {
                JsonObject recipe = store.find("recipes", id);
                if (recipe != null) {
                    row = RecipeRoutes.recipeRow(server, recipe, viewer, Json.str(entry, "main_theme"));
                }
            }
            if (row != null) {
                row.addProperty("filter_title", Json.str(entry, "filter_title"));
                row.addProperty("filter_sub_title", Json.str(entry, "filter_sub_title"));
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- card groups

    /** The group's cards whose linked recipe, story or user is in the state, as sent. */
    private static List<JsonObject> availableCards(ApiServer server, JsonObject group, JsonObject viewer) {
        Store store = server.store();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : Json.objects(Json.arr(group, "cards"))) {
            String type = String.valueOf(Json.str(card, "linked_model_type"));
            int id = Json.num(card, "linked_model_id", 0);
            JsonObject v = UserRoutes.publicCopy(card);
            if (!v.has("bg_color")) {
                v.addProperty("bg_color", "FFFFFF");
            }
            String redirect = null;
            if (type.equals("Recipe") || type.equals("Video_recipe")) {
                JsonObject recipe = store.find("recipes", id);
                if (recipe == null) {
                    continue;
                }
                redirect = "haemukja://" + UserRoutes.recipeKind(recipe) + "/" + id;
                v.add("extra_info", RecipeRoutes.recipeRow(server, recipe, viewer, null));
                if (!v.has("image")) {
                    String cover = Json.str(recipe, "cover_image");
                    v.addProperty("image", cover != null ? cover : Json.str(recipe, "image"));
                }
            } else if (type.equals("Story")) {
                if (store.find("stories", id) == null) {
                    continue;
                }
                redirect = "haemukja://story/" + id;
            } else if (type.equals("User")) {
                JsonObject user = store.user(id);
                if (user == null || Store.isWithdrawn(user)) {
                    continue;
                }
                redirect = "haemukja://user/" + id;
                v.add("extra_info", Json.tree(store.userView(user, viewer)));
            } else if (type.equals("Baseproduct")) {
                redirect = "haemukja://baseproduct/" + id;
            } else if (type.equals("BaseproductCategory")) {
                redirect = "haemukja://baseproductcategory/" + id;
            }
            if (!v.has("redirect_url")) {
                v.addProperty("redirect_url", redirect == null ? "haemukja://nolink" : redirect);
            }
            v.addProperty("image", v.has("image") ? RecipeRoutes.url(server, Json.str(v, "image")) : "");
            out.add(v);
        }
        return out;
    }

    /** CardGroup: cards (user cards apart); a preview shows prev_count of them and says show_more. */
    static JsonObject cardGroupView(ApiServer server, JsonObject group, JsonObject viewer, boolean preview) {
        JsonObject v = UserRoutes.publicCopy(group);
        v.remove("id");
        v.addProperty("group_id", Json.num(group, "id", 0));
        if (!v.has("display_type")) {
            v.addProperty("display_type", "tile");
        }
        List<JsonObject> all = availableCards(server, group, viewer);
        int prev = Json.num(group, "prev_count", 0);
        List<JsonObject> shown = preview && prev > 0 ? UserRoutes.slice(all, 0, prev) : all;
        JsonArray cards = new JsonArray();
        JsonArray users = new JsonArray();
        for (JsonObject card : shown) {
            ("User".equals(Json.str(card, "linked_model_type")) ? users : cards).add(card);
        }
        v.add("cards", cards);
        v.add("user_cards", users);
        v.addProperty("show_more", shown.size() < all.size());
        return v;
    }

    /** GET v2/card_groups/{id}/available_cards.json?page&limit: CardGroupResponse. */
    private static Reply cards(Request r) {
        JsonObject group = r.store().find("card_groups", r.intParam("card_group_id"));
        if (group == null) {
            throw ApiError.notFound("Card group");
        }
        List<JsonObject> all = availableCards(r.server(), group, r.user());
        int limit = UserRoutes.limit(r, FEED_PAGE);
        int page = Math.max(1, r.queryInt("page", 1));
        return Reply.json(Json.obj("card_group", cardGroupView(r.server(), group, r.user(), true),
                "cards", Json.array(UserRoutes.slice(all, (page - 1) * limit, limit)),
                "current_page", page, "total_page", UserRoutes.totalPages(all.size(), limit)));
    }

    // ---- categories

    /** GET v3/search/categories.json: CategoryResponse, the categories grouped by group_seq. */
    private static Reply categories(Request r) {
        List<JsonObject> all = r.store().all("categories");
        all.sort(Comparator.comparingInt(c -> Json.num(c, "group_seq", 0)));
        JsonArray groups = new JsonArray();
        JsonObject group = null;
        for (JsonObject c : all) {
            int seq = Json.num(c, "group_seq", 0);
            if (group == null || Json.num(group, "seq", 0) != seq) {
                group = Json.obj("title", Json.str(c, "group_title"), "seq", seq, "children", new JsonArray());
                groups.add(group);
            }
            Json.arr(group, "children").add(Json.obj("value", Json.num(c, "id", 0), "label", Json.str(c, "label"),
                    "image", RecipeRoutes.url(r.server(), Json.str(c, "image"))));
        }
        return Reply.json(Json.obj("result_status", Json.obj("success", true), "categories", groups));
    }

    /** GET v2/categories/{id}.json?page&limit: the category's recipes, newest first (CategoryResultResponse). */
    private static Reply category(Request r) {
        int id = r.intParam("category_id");
        if (r.store().find("categories", id) == null) {
            return Reply.json(Json.obj("result_status", Json.obj("success", false, "message", "No such category"),
                    "recipes", new JsonArray(), "current_page", 1, "total_page", 1));
        }
        List<JsonObject> recipes = r.store().filter("recipes", o -> Json.ints(Json.arr(o, "category_ids")).contains(id));
        recipes.sort(RecipeRoutes.LATEST);
        int limit = UserRoutes.limit(r, FEED_PAGE);
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray rows = new JsonArray();
        for (JsonObject recipe : UserRoutes.slice(recipes, (page - 1) * limit, limit)) {
            rows.add(RecipeRoutes.recipeRow(r.server(), recipe, r.user(), null));
        }
        return Reply.json(Json.obj("result_status", Json.obj("success", true), "recipes", rows,
                "current_page", page, "total_page", UserRoutes.totalPages(recipes.size(), limit)));
    }

    // ---- journals

    /** GET journal-pages/{id}: the journal's web page (its "detail" link), its title, summary and text. */
    private static Reply journalPage(Request r) {
        JsonObject j = r.store().find("journals", r.intParam("id"));
        if (j == null) {
            throw ApiError.notFound("Journal");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(Json.str(j, "title"))
                + "</title></head><body><h1>" + escape(Json.str(j, "title")) + "</h1><p>" + escape(Json.str(j, "desc"))
                + "</p><p>" + escape(Json.str(j, "detail")) + "</p></body></html>";
        return Reply.bytes(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** GET v4/journals.json?page&limit: StoreJournalResponse, newest first; "detail" links the journal's page. */
    private static Reply journals(Request r) {
        List<JsonObject> journals = r.store().all("journals");
        journals.sort(RecipeRoutes.LATEST);
        int limit = UserRoutes.limit(r, FEED_PAGE);
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray out = new JsonArray();
        for (JsonObject j : UserRoutes.slice(journals, (page - 1) * limit, limit)) {
            JsonObject v = UserRoutes.publicCopy(j);
            RecipeRoutes.absolute(r.server(), v, "image", "video");
            v.addProperty("detail", r.server().baseUrl() + "journal-pages/" + UserRoutes.id(j));
            out.add(v);
        }
        return Reply.json(Json.obj("success", true, "message", null, "result_data", Json.obj("total_page",
                UserRoutes.totalPages(journals.size(), limit), "current_page", page, "journals", out)));
    }
}
