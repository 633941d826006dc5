// Stand-in for the app's API server: the in-memory state, built from the seed and changed by the requests.
package haemukjaserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

/**
 * The state is the seed's JSON tree, copied: each top-level array is a collection of objects with an int "id"
 * ("users", and whatever other groups seed or create), each top-level object a section ("init", "survey").
 * Users are the app's User shape plus private keys that are never sent: "password" and any key starting
 * with "_". Requests run one at a time (ApiServer locks the store around each handler).
 */
public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final List<BiConsumer<JsonObject, JsonObject>> userViews = new ArrayList<>();

    Store(JsonObject seed) {
        this.data = seed == null ? new JsonObject() : seed.deepCopy();
    }

    /** The whole state tree. */
    public JsonObject data() {
        return data;
    }

    /** A top-level collection; an empty one is made when the seed has none. */
    public JsonArray list(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            data.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** A top-level object; an empty one is made when the seed has none. */
    public JsonObject section(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            data.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    public List<JsonObject> all(String list) {
        return Json.objects(list(list));
    }

    public List<JsonObject> filter(String list, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(list)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject find(String list, int id) {
        for (JsonObject o : all(list)) {
            if (Json.num(o, "id", Integer.MIN_VALUE) == id) {
                return o;
            }
        }
        return null;
    }

    /** The first item whose string value at key equals value (ignoring case). */
    public JsonObject findBy(String list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : all(list)) {
            if (value.equalsIgnoreCase(Json.str(o, key))) {
                return o;
            }
        }
        return null;
    }

    public int nextId(String list) {
        int max = 0;
        for (JsonObject o : all(list)) {
            max = Math.max(max, Json.num(o, "id", 0));
        }
        return max + 1;
    }

    /** Appends the item, giving it the next "id" when it has none; returns it. */
    public JsonObject insert(String list, JsonObject item) {
        if (!item.has("id")) {
            item.addProperty("id", nextId(list));
        }
        list(list).add(item);
        return item;
    }

    public boolean delete(String list, int id) {
        for (Iterator<JsonElement> it = list(list).iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (e.isJsonObject() && Json.num(e.getAsJsonObject(), "id", Integer.MIN_VALUE) == id) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    // ---- users and sessions

    /** A user by id, withdrawn users included (their content still names them). */
    public JsonObject user(int id) {
        return find("users", id);
    }

    /** An active (not withdrawn) user by email. */
    public JsonObject userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (JsonObject u : all("users")) {
            if (!isWithdrawn(u) && email.trim().equalsIgnoreCase(Json.str(u, "email"))) {
                return u;
            }
        }
        return null;
    }

    public static boolean isWithdrawn(JsonObject user) {
        return Json.bool(user, "_withdrawn", false);
    }

    /** A new session token for the user. */
    public String issueToken(JsonObject user) {
        byte[] bytes = new byte[20];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), Json.num(user, "id", 0));
        return token.toString();
    }

    /** The active user the token was issued to, or null. */
    public JsonObject userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        JsonObject user = id == null ? null : user(id);
        return user == null || isWithdrawn(user) ? null : user;
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    public void revokeTokens(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /**
     * Another group adds how it fills in a user as sent (e.g. follower_count from its follows, follow_status
     * for the viewer): hook.accept(view, viewer), viewer being the signed-in user or null.
     */
    public void addUserView(BiConsumer<JsonObject, JsonObject> hook) {
        userViews.add(hook);
    }

    /** The user as the app's User JSON: a copy without the private keys, then the groups' hooks. */
    public JsonObject userView(JsonObject user, JsonObject viewer) {
        if (user == null) {
            return null;
        }
        JsonObject view = new JsonObject();
        for (Map.Entry<String, JsonElement> e : user.entrySet()) {
            if (!e.getKey().equals("password") && !e.getKey().startsWith("_")) {
                view.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        for (BiConsumer<JsonObject, JsonObject> hook : userViews) {
            hook.accept(view, viewer);
        }
        return view;
    }

    // ---- uploads

    int saveUpload(String name, String contentType, byte[] bytes) {
        int id = uploads.size() + 1;
        uploads.put(id, new Upload(name, contentType, bytes));
        return id;
    }

    Upload upload(int id) {
        return uploads.get(id);
    }

    static final class Upload {
        final String name;
        final String contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---- time

    /** Now, in the app's date format (yyyy-MM-dd'T'HH:mm:ss.SSSZZ). */
    public static String now() {
        return new SimpleDateFormat(ApiServer.DATE_FORMAT).format(new Date());
    }
}
