// Stand-in for the Facebook Graph API: no Graph server is reached; /me answers, on the main looper, with the JSON a test set for the token, and with null otherwise.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GraphRequest {
    private static final Map<String, JSONObject> ME_RESPONSES = new ConcurrentHashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Sets what /me answers for requests made with this token. */
    public static void setMeResponse(AccessToken accessToken, JSONObject me) {
        ME_RESPONSES.put(accessToken.getToken(), me);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        // Stored but never sent: /me returns the whole set response, whatever fields are asked.
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = accessToken == null ? null : ME_RESPONSES.get(accessToken.getToken());
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse()));
    }
}
