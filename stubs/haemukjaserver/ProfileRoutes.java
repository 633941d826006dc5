// Stand-in for the app's API server: my profile (v1/users/me.json and v4/users/me.json, GET and multipart PUT).
package haemukjaserver;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's own record in "users". A PUT takes multipart parts user[name], user[introduction],
 * user[blog], user[nickname], user[commerce_name], user[typed_email], user[phone], user[gender],
 * user[birthday], user[commerce_agree_email], user[commerce_agree_sms] and a file part user[image_file]
 * (kept by the server; "avatar" becomes its URL).
 */
final class ProfileRoutes {
    private static final List<String> TEXT_FIELDS = Arrays.asList(
            "name", "introduction", "blog", "nickname", "commerce_name", "typed_email", "phone", "gender", "birthday");

    private ProfileRoutes() {
    }

    static void register(ApiServer s) {
        s.route("GET", "v1/users/me.json", r -> Reply.json(me(r)));
        s.route("GET", "v4/users/me.json", r -> Reply.json(userResult(me(r), null)));
        s.route("PUT", "v1/users/me.json", ProfileRoutes::updateV1);
        s.route("PUT", "v4/users/me.json", ProfileRoutes::updateV4);
    }

    private static JsonObject me(Request r) {
        JsonObject user = r.requireUser();
        return r.store().userView(user, user);
    }

    /** UserResultStatus: {success, message, result_data:{user}}. */
    static JsonObject userResult(JsonObject userView, String message) {
        return Json.obj("success", true, "message", message, "result_data", Json.obj("user", userView));
    }

    /** UpdateProfileResponse {success, user}. */
    private static Reply updateV1(Request r) {
        JsonObject user = r.requireUser();
        String error = update(r, user);
        if (error != null) {
            return Reply.json(422, Json.obj("success", false));
        }
        return Reply.json(Json.obj("success", true, "user", r.store().userView(user, user)));
    }

    private static Reply updateV4(Request r) {
        JsonObject user = r.requireUser();
        String error = update(r, user);
        if (error != null) {
            throw ApiError.invalid(error);
        }
        return Reply.json(userResult(r.store().userView(user, user), "Profile updated"));
    }

    /** Applies the user[...] parts sent; returns an error message (nothing changed) or null. */
    private static String update(Request r, JsonObject user) {
        Map<String, String> fields = r.fields();
        Request.Part image = r.part("user[image_file]");
        boolean any = image != null;
        for (String key : fields.keySet()) {
            any |= key.startsWith("user[");
        }
        if (!any) {
            return "Nothing to update";
        }
        String nickname = fields.get("user[nickname]");
        if (nickname != null && !nickname.trim().isEmpty()
                && !AuthRoutes.nicknameFree(r.store(), nickname, user)) {
            return "Nickname has already been taken";
        }
        String typedEmail = fields.get("user[typed_email]");
        if (typedEmail != null && !typedEmail.trim().isEmpty() && !AuthRoutes.EMAIL.matcher(typedEmail.trim()).matches()) {
            return "Email is invalid";
        }
        for (String key : TEXT_FIELDS) {
            String value = fields.get("user[" + key + "]");
            if (value != null) {
                user.addProperty(key, value.trim());
            }
        }
        agreement(user, fields.get("user[commerce_agree_email]"), "commerce_agree_email_at");
        agreement(user, fields.get("user[commerce_agree_sms]"), "commerce_agree_sms_at");
        if (image != null && image.filename != null && image.bytes.length > 0) {
            user.addProperty("avatar", r.server().saveUpload(image));
        }
        return null;
    }

    /** "true" keeps an earlier consent time or sets now; "false" clears it. */
    private static void agreement(JsonObject user, String value, String key) {
        if (value == null) {
            return;
        }
        if ("true".equalsIgnoreCase(value.trim())) {
            if (Json.str(user, key) == null || Json.str(user, key).isEmpty()) {
                user.addProperty(key, Store.now());
            }
        } else {
            user.remove(key);
        }
    }
}
