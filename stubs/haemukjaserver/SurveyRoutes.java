// Stand-in for the app's API server: the taste survey (v3/users/surveys.json, v3/users/save_survey.json).
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Seed: "survey" {times:[SurveyTimes], purpose:[SurveyPurpose], family:[SurveyFamily],
 * category:[SurveyCategory with children]}. A user's answers are kept as "_survey" {times, purpose[],
 * category[], family{adt, chd}}; user_check marks them in the lists sent. summary counts the users who
 * answered and the recipes in "recipes".
 */
final class SurveyRoutes {
    private SurveyRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v3/users/surveys.json", SurveyRoutes::surveys);
        s.route("POST", "v3/users/save_survey.json", SurveyRoutes::save);
    }

    private static Reply surveys(Request r) {
        JsonObject user = r.requireUser();
        Store store = r.store();
        JsonObject survey = store.section("survey");
        JsonObject answers = answers(user);
        int times = Json.num(answers, "times", 0);
        Set<Integer> purposes = new HashSet<>(Json.ints(Json.arr(answers, "purpose")));
        Set<Integer> categories = new HashSet<>(Json.ints(Json.arr(answers, "category")));

        JsonArray timesOut = new JsonArray();
        for (JsonObject t : Json.objects(Json.arr(survey, "times"))) {
            JsonObject c = t.deepCopy();
            c.addProperty("user_check", Json.num(t, "id", -1) == times);
            timesOut.add(c);
        }
        JsonArray purposeOut = new JsonArray();
        for (JsonObject p : Json.objects(Json.arr(survey, "purpose"))) {
            JsonObject c = p.deepCopy();
            c.addProperty("user_check", purposes.contains(Json.num(p, "id", -1)));
            purposeOut.add(c);
        }
        JsonArray categoryOut = new JsonArray();
        for (JsonObject group : Json.objects(Json.arr(survey, "category"))) {
            JsonObject g = group.deepCopy();
            JsonArray children = new JsonArray();
            for (JsonObject child : Json.objects(Json.arr(group, "children"))) {
                JsonObject c = child.deepCopy();
                c.addProperty("user_check", categories.contains(Json.num(child, "id", -1)));
                children.add(c);
            }
            g.add("children", children);
            categoryOut.add(g);
        }
        JsonArray family = Json.arr(survey, "family");

        int answered = store.filter("users", u -> u.has("_survey") && !Store.isWithdrawn(u)).size();
        JsonObject summary = Json.obj("recipes", store.list("recipes").size(), "users", answered);

        JsonObject data = Json.obj("summary", summary, "times", timesOut, "purpose", purposeOut,
                "category", categoryOut, "family", family == null ? new JsonArray() : family.deepCopy(),
                "user", answers);
        return Reply.json(Json.obj("success", "true", "message", null, "result_data", data));
    }

    /** The user's saved answers, with empty defaults. */
    private static JsonObject answers(JsonObject user) {
        JsonObject saved = Json.child(user, "_survey");
        JsonObject family = Json.child(saved, "family");
        return Json.obj("times", Json.num(saved, "times", 0),
                "purpose", Json.array(Json.ints(Json.arr(saved, "purpose"))),
                "category", Json.array(Json.ints(Json.arr(saved, "category"))),
                "family", Json.obj("adt", Json.num(family, "adt", 0), "chd", Json.num(family, "chd", 0)));
    }

    /**
     * POST v3/users/save_survey.json SurveyRequest {family{chd, adt}, times, purpose[], category[]}: the
     * screens post the answers so far after each step, so each post replaces the saved answers. Ids that
     * are not in the seed's lists are refused.
     */
    private static Reply save(Request r) {
        JsonObject user = r.requireUser();
        JsonObject survey = r.store().section("survey");
        JsonObject body = r.jsonObject();
        int times = Json.num(body, "times", 0);
        if (times != 0 && !ids(Json.arr(survey, "times")).contains(times)) {
            throw ApiError.invalid("Unknown times " + times);
        }
        Set<Integer> purposeIds = ids(Json.arr(survey, "purpose"));
        List<Integer> purposes = Json.ints(Json.arr(body, "purpose"));
        for (Integer p : purposes) {
            if (!purposeIds.contains(p)) {
                throw ApiError.invalid("Unknown purpose " + p);
            }
        }
        Set<Integer> categoryIds = new HashSet<>();
        for (JsonObject group : Json.objects(Json.arr(survey, "category"))) {
            categoryIds.addAll(ids(Json.arr(group, "children")));
        }
        List<Integer> categories = Json.ints(Json.arr(body, "category"));
        for (Integer c : categories) {
            if (!categoryIds.contains(c)) {
                throw ApiError.invalid("Unknown category " + c);
            }
        }
        JsonObject family = Json.child(body, "family");
        int adt = Json.num(family, "adt", 0);
        int chd = Json.num(family, "chd", 0);
        if (adt < 0 || chd < 0) {
            throw ApiError.invalid("Family counts can't be negative");
        }
        user.add("_survey", Json.obj("times", times,
                "purpose", Json.array(purposes), "category", Json.array(categories),
                "family", Json.obj("adt", adt, "chd", chd), "updated_at", Store.now()));
        return Reply.json(Json.obj("success", true, "message", "Survey saved"));
    }

    private static Set<Integer> ids(JsonArray items) {
        Set<Integer> out = new HashSet<>();
        for (JsonObject o : Json.objects(items)) {
            out.add(Json.num(o, "id", Integer.MIN_VALUE));
        }
        return out;
    }
}
