// Stand-in for the app's API server: an HTTP answer (status, content type, body).
package haemukjaserver;

import java.nio.charset.StandardCharsets;

public final class Reply {
    public static final String JSON = "application/json; charset=utf-8";

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** 200 with the body as JSON (a JsonElement, a map or a model-shaped object, written by ApiServer.GSON). */
    public static Reply json(Object body) {
        return json(200, body);
    }

    public static Reply json(int status, Object body) {
        return new Reply(status, JSON, ApiServer.GSON.toJson(Json.tree(body)).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public static Reply empty(int status) {
        return new Reply(status, null, new byte[0]);
    }

    public int status() {
        return status;
    }
}
