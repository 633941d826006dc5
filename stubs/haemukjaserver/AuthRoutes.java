// Stand-in for the app's API server: sign-in, sign-up, external sign-in, sign-out, password, withdraw, checks, marketing consent.
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * Users live in "users" with "password". External sign-ins are kept on the user as "_oauth":
 * [{provider, uid}]; marketing consent as "_marketing_agree_at". Password reset requests are written to
 * "password_resets" {id, user_id, email, requested_at}. A withdrawn user stays (content names them) with
 * "_withdrawn": true, can't sign in, and frees the email.
 * Errors carry the keys the app reads from the error body: SignResponse.error, ResetPasswordResponse.message.
 */
final class AuthRoutes {
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final int MIN_PASSWORD = 8;

    private AuthRoutes() {
    }

    static void register(ApiServer s) {
        s.route("POST", "v1/sessions", AuthRoutes::signin);
        s.route("DELETE", "v1/sessions", AuthRoutes::signout);
        s.route("POST", "v1/users/registration.json", AuthRoutes::signup);
        s.route("POST", "v3/oauth.json", AuthRoutes::externalSignin);
        s.route("POST", "v1/users/password.json", AuthRoutes::resetPassword);
        s.route("PUT", "v1/users/password.json", AuthRoutes::changePassword);
        s.route("DELETE", "v1/users/withdraw.json", AuthRoutes::withdraw);
        s.route("GET", "v4/users/check_typed_email.json", AuthRoutes::checkEmail);
        s.route("POST", "v2/users/check_nickname.json", AuthRoutes::checkNickname);
        s.route("GET", "v4/users/marketing_agree.json", AuthRoutes::getMarketing);
        s.route("PUT", "v4/users/marketing_agree.json", AuthRoutes::putMarketing);
    }

    static JsonObject signResponse(JsonObject user, String token) {
        return Json.obj("success", "true", "user_token", token, "user_email", Json.str(user, "email"));
    }

    static ApiError signError(int status, String message) {
        return new ApiError(status, Json.obj("success", "false", "error", message));
    }

    /** POST v1/sessions {user:{email, password}}: 401 with SignResponse.error for a wrong email or password. */
    private static Reply signin(Request r) {
        JsonObject form = Json.child(r.jsonObject(), "user");
        String email = Json.str(form, "email");
        String password = Json.str(form, "password");
        JsonObject user = r.store().userByEmail(email);
        if (user == null || password == null || !password.equals(Json.str(user, "password"))) {
            throw signError(401, "Invalid email or password.");
        }
        return Reply.json(signResponse(user, r.store().issueToken(user)));
    }

    /** DELETE v1/sessions: ends the session of the token sent. */
    private static Reply signout(Request r) {
        JsonObject user = r.requireUser();
        r.store().revokeToken(r.token());
        return Reply.json(Json.obj("success", "true", "user_email", Json.str(user, "email")));
    }

    /** POST v1/users/registration.json {user:{email, password, password_confirmation, join_from}, user_extra_info:{commerce_agree_email}}. */
    private static Reply signup(Request r) {
        JsonObject body = r.jsonObject();
        JsonObject form = Json.child(body, "user");
        String email = Json.str(form, "email");
        String password = Json.str(form, "password");
        String confirmation = Json.str(form, "password_confirmation");
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw signError(422, "Email is invalid");
        }
        email = email.trim();
        if (r.store().userByEmail(email) != null) {
            throw signError(422, "Email has already been taken");
        }
        if (password == null || password.length() < MIN_PASSWORD) {
            throw signError(422, "Password is too short (minimum is " + MIN_PASSWORD + " characters)");
        }
        if (confirmation != null && !confirmation.equals(password)) {
            throw signError(422, "Password confirmation doesn't match Password");
        }
        JsonObject user = newUser(r.store(), email, Json.str(form, "join_from"));
        user.addProperty("password", password);
        if ("true".equalsIgnoreCase(Json.str(Json.child(body, "user_extra_info"), "commerce_agree_email"))) {
            String now = Store.now();
            user.addProperty("commerce_agree_email_at", now);
            user.addProperty("_marketing_agree_at", now);
        }
        return Reply.json(signResponse(user, r.store().issueToken(user)));
    }

    static JsonObject newUser(Store store, String email, String joinFrom) {
        JsonObject user = Json.obj("email", email, "follower_count", 0, "following_count", 0, "story_count", 0,
                "recipe_count", 0, "scrap_count", 0, "coupons_count", 0, "points", 0, "contents", new JsonArray(),
                "_join_from", joinFrom, "_created_at", Store.now());
        return store.insert("users", user);
    }

    /**
     * POST v3/oauth.json {provider, uid, user_name, email, image, join_from, age_range, gender}: the user
     * linked to provider+uid, else the user with that email (then linked), else a new user from what was sent.
     * Errors answer 422 (a 401 to this path would make the app drop its account).
     */
    private static Reply externalSignin(Request r) {
        JsonObject body = r.jsonObject();
        String provider = Json.str(body, "provider");
        String uid = Json.str(body, "uid");
        if (provider == null || provider.isEmpty() || uid == null || uid.isEmpty()) {
            throw signError(422, "provider and uid are required");
        }
        Store store = r.store();
        JsonObject user = null;
        for (JsonObject u : store.all("users")) {
            for (JsonObject link : Json.objects(Json.arr(u, "_oauth"))) {
                if (!Store.isWithdrawn(u) && provider.equals(Json.str(link, "provider")) && uid.equals(Json.str(link, "uid"))) {
                    user = u;
                }
            }
        }
        String email = Json.str(body, "email");
        boolean hasEmail = email != null && EMAIL.matcher(email.trim()).matches();
        if (user == null && hasEmail) {
            user = store.userByEmail(email.trim());
        }
        if (user == null) {
            user = newUser(store, hasEmail ? email.trim() : uid + "@" + provider, Json.str(body, "join_from"));
            putIfGiven(user, "name", Json.str(body, "user_name"));
            putIfGiven(user, "avatar", Json.str(body, "image"));
            putIfGiven(user, "gender", Json.str(body, "gender"));
            putIfGiven(user, "_age_range", Json.str(body, "age_range"));
        }
        if (Json.arr(user, "_oauth") == null) {
            user.add("_oauth", new JsonArray());
        }
        boolean linked = false;
        for (JsonObject link : Json.objects(Json.arr(user, "_oauth"))) {
            linked |= provider.equals(Json.str(link, "provider")) && uid.equals(Json.str(link, "uid"));
        }
        if (!linked) {
            Json.arr(user, "_oauth").add(Json.obj("provider", provider, "uid", uid));
        }
        return Reply.json(signResponse(user, store.issueToken(user)));
    }

    private static void putIfGiven(JsonObject o, String key, String value) {
        if (value != null && !value.isEmpty()) {
            o.addProperty(key, value);
        }
    }

    /** POST v1/users/password.json {user:{email}}: records a reset request; ResetPasswordResponse.message. */
    private static Reply resetPassword(Request r) {
        String email = Json.str(Json.child(r.jsonObject(), "user"), "email");
        JsonObject user = r.store().userByEmail(email);
        if (user == null) {
            throw new ApiError(422, Json.obj("message", "No account uses this email."));
        }
        r.store().insert("password_resets", Json.obj("user_id", Json.num(user, "id", 0),
                "email", Json.str(user, "email"), "requested_at", Store.now()));
        return Reply.json(Json.obj("message", "Instructions to reset the password were sent to " + Json.str(user, "email") + "."));
    }

    /** PUT v1/users/password.json form user[current_password], user[password], user[password_confirmation]. */
    private static Reply changePassword(Request r) {
        JsonObject user = r.requireUser();
        String current = r.field("user[current_password]");
        String password = r.field("user[password]");
        String confirmation = r.field("user[password_confirmation]");
        String error = null;
        if (current == null || !current.equals(Json.str(user, "password"))) {
            error = "Current password is invalid";
        } else if (password == null || password.length() < MIN_PASSWORD) {
            error = "Password is too short (minimum is " + MIN_PASSWORD + " characters)";
        } else if (confirmation != null && !confirmation.equals(password)) {
            error = "Password confirmation doesn't match Password";
        }
        if (error != null) {
            return Reply.json(422, Json.obj("success", false, "error", error));
        }
        user.addProperty("password", password);
        return Reply.json(Json.obj("success", true));
    }

    /** DELETE v1/users/withdraw.json: UserWithdrawResponse.message "success" (the app checks that word). */
    private static Reply withdraw(Request r) {
        JsonObject user = r.requireUser();
        user.addProperty("_withdrawn", true);
        user.addProperty("_withdrawn_at", Store.now());
        r.store().revokeTokens(Json.num(user, "id", 0));
        return Reply.json(Json.obj("message", "success"));
    }

    /** GET v4/users/check_typed_email.json?typed_email: success when well formed and no other user has it. */
    private static Reply checkEmail(Request r) {
        String email = r.query("typed_email");
        JsonObject me = r.user();
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            return Reply.json(Json.obj("success", false, "message", "Email is invalid"));
        }
        for (JsonObject u : r.store().all("users")) {
            boolean other = me == null || Json.num(u, "id", 0) != Json.num(me, "id", 0);
            if (other && !Store.isWithdrawn(u) && (email.trim().equalsIgnoreCase(Json.str(u, "typed_email"))
                    || email.trim().equalsIgnoreCase(Json.str(u, "email")))) {
                return Reply.json(Json.obj("success", false, "message", "Email has already been taken"));
            }
        }
        return Reply.json(Json.obj("success", true, "message", "Email is available"));
    }

    /** POST v2/users/check_nickname.json?nickname: result true when not blank and no other user has it. */
    private static Reply checkNickname(Request r) {
        String nickname = r.query("nickname");
        return Reply.json(Json.obj("result", nicknameFree(r.store(), nickname, r.user())));
    }

    static boolean nicknameFree(Store store, String nickname, JsonObject me) {
        if (nickname == null || nickname.trim().isEmpty()) {
            return false;
        }
        for (JsonObject u : store.all("users")) {
            boolean other = me == null || Json.num(u, "id", 0) != Json.num(me, "id", 0);
            if (other && !Store.isWithdrawn(u) && nickname.trim().equalsIgnoreCase(Json.str(u, "nickname"))) {
                return false;
            }
        }
        return true;
    }

    private static Reply getMarketing(Request r) {
        return Reply.json(marketing(r.requireUser(), null));
    }

    /** PUT v4/users/marketing_agree.json {agree}: sets or clears the consent time. */
    private static Reply putMarketing(Request r) {
        JsonObject user = r.requireUser();
        JsonObject body = r.jsonObject();
        if (!body.has("agree")) {
            throw ApiError.invalid("agree is required");
        }
        boolean agree = Json.bool(body, "agree", false);
        if (agree) {
            user.addProperty("_marketing_agree_at", Store.now());
        } else {
            user.remove("_marketing_agree_at");
        }
        return Reply.json(marketing(user, agree ? "Marketing consent given" : "Marketing consent withdrawn"));
    }

    private static JsonObject marketing(JsonObject user, String message) {
        return Json.obj("success", true, "message", message, "result_data",
                Json.obj("user_id", Json.num(user, "id", 0), "marketing_agree_at", Json.str(user, "_marketing_agree_at")));
    }
}
