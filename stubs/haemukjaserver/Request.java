// Stand-in for the app's API server: one request, with its path params, query, form, multipart parts, JSON body and user.
package haemukjaserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final ApiServer server;
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> headers;
    private final byte[] body;
    private final String contentType;
    private Map<String, List<String>> form;
    private List<Part> parts;
    private JsonElement json;

    Request(ApiServer server, String method, String path, Map<String, String> params, String rawQuery,
            Map<String, List<String>> headers, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = decodePairs(rawQuery);
        this.headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (h.getKey() != null) {
                this.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue());
            }
        }
        this.body = body;
        String type = header("Content-Type");
        this.contentType = type == null ? "" : type;
    }

    public ApiServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    public String method() {
        return method;
    }

    /** The path below the base URL, e.g. "v1/users/3.json". */
    public String path() {
        return path;
    }

    /** A {name} of the route pattern. */
    public String param(String name) {
        return params.get(name);
    }

    /** A {name} of the route pattern as an int; 404 when it is not one. */
    public int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            throw ApiError.notFound(name + " " + params.get(name));
        }
    }

    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase(Locale.ROOT));
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** All values of a repeated query key; "keywords" also finds "keywords[]". */
    public List<String> queryAll(String name) {
        List<String> out = new ArrayList<>();
        List<String> plain = query.get(name);
        if (plain != null) {
            out.addAll(plain);
        }
        List<String> brackets = name.endsWith("[]") ? null : query.get(name + "[]");
        if (brackets != null) {
            out.addAll(brackets);
        }
        return out;
    }

    public int queryInt(String name, int def) {
        try {
            String v = query(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean queryBool(String name, boolean def) {
        String v = query(name);
        return v == null || v.isEmpty() ? def : "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /**
     * A field sent as url-encoded form (user[password]), as a multipart text part (a JSON-string part, as
     * Retrofit's Gson converter writes @Part String, is unwrapped), or else in the query. Null if absent.
     */
    public String field(String name) {
        List<String> f = form().get(name);
        if (f != null && !f.isEmpty()) {
            return f.get(0);
        }
        Part p = part(name);
        if (p != null && p.filename == null) {
            return p.text();
        }
        return query(name);
    }

    /** Every form field and multipart text part, by name (first value). */
    public Map<String, String> fields() {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : form().entrySet()) {
            if (!e.getValue().isEmpty()) {
                out.put(e.getKey(), e.getValue().get(0));
            }
        }
        for (Part p : parts()) {
            if (p.filename == null && !out.containsKey(p.name)) {
                out.put(p.name, p.text());
            }
        }
        return out;
    }

    public byte[] body() {
        return body;
    }

    /** The body parsed as JSON (JsonNull when empty). A body that is not JSON answers 400. */
    public JsonElement json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, Json.obj("success", false, "error", "Malformed JSON body"));
            }
        }
        return json;
    }

    /** The body as a JSON object (empty when the body is not an object). */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The body read into a class with ApiServer.GSON (the app's naming policy and date format). */
    public <T> T json(Class<T> type) {
        return ApiServer.GSON.fromJson(json(), type);
    }

    public List<Part> parts() {
        if (parts == null) {
            parts = contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")
                    ? parseMultipart(body, boundary(contentType)) : Collections.<Part>emptyList();
        }
        return parts;
    }

    public Part part(String name) {
        for (Part p : parts()) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** The parts that carry a file (a filename). */
    public List<Part> files() {
        List<Part> out = new ArrayList<>();
        for (Part p : parts()) {
            if (p.filename != null) {
                out.add(p);
            }
        }
        return out;
    }

    /** The token of "Authorization: Bearer <token>", or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String token = auth.substring(7).trim();
        return token.isEmpty() ? null : token;
    }

    /**
     * The signed-in user: the token must be one the store issued, and an X-Haemukja-User-Email header, when
     * sent, must name that user. Null otherwise.
     */
    public JsonObject user() {
        JsonObject user = server.store().userForToken(token());
        String email = header("X-Haemukja-User-Email");
        if (user != null && email != null && !email.trim().equalsIgnoreCase(Json.str(user, "email"))) {
            return null;
        }
        return user;
    }

    /** The signed-in user, or a 401 answer. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw ApiError.unauthorized();
        }
        return user;
    }

    private Map<String, List<String>> form() {
        if (form == null) {
            form = contentType.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")
                    ? decodePairs(new String(body, StandardCharsets.UTF_8)) : Collections.<String, List<String>>emptyMap();
        }
        return form;
    }

    static Map<String, List<String>> decodePairs(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    private static List<Part> parseMultipart(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        if (boundary == null) {
            return out;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd >= 0 && headersEnd <= end) {
                String name = null;
                String filename = null;
                String type = null;
                String headerText = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                for (String line : headerText.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) {
                        continue;
                    }
                    String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String value = line.substring(colon + 1).trim();
                    if (key.equals("content-disposition")) {
                        Matcher m = PART_NAME.matcher(value);
                        name = m.find() ? unescape(m.group(1)) : null;
                        Matcher f = PART_FILENAME.matcher(value);
                        filename = f.find() ? unescape(f.group(1)) : null;
                    } else if (key.equals("content-type")) {
                        type = value;
                    }
                }
                if (name != null) {
                    out.add(new Part(name, filename, type,
                            Arrays.copyOfRange(body, headersEnd + headerEnd.length, Math.max(end, headersEnd + headerEnd.length))));
                }
            }
            pos = next;
        }
        return out;
    }

    private static String unescape(String s) {
        return s.replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** One multipart part. */
    public static final class Part {
        public final String name;
        /** Null for a plain field. */
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        /** The part as text; a JSON part holding a string is unwrapped. */
        public String text() {
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (contentType != null && contentType.toLowerCase(Locale.ROOT).contains("json")
                    && text.trim().startsWith("\"")) {
                try {
                    JsonElement e = JsonParser.parseString(text);
                    if (e instanceof JsonPrimitive) {
                        return e.getAsString();
                    }
                } catch (RuntimeException notJson) {
                    return text;
                }
            }
            return text;
        }
    }
}
