/*
 * Decorates every outgoing request with headers built from the default locale and the HaemukjaAuth
 * state. It then inspects the response code to report analytics or drop the account. intercept
 * does all the work in one pass, and isSigninUri decides which 401 responses are left alone.
 */
package com.calderex.haemukja.data.api;

import android.os.Bundle;

import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaAuth;

import java.io.IOException;
import java.net.URI;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that adds the app and auth headers, logs successful API requests
 * and removes the account when a POST outside the sign-in endpoints gets a 401.
 */
public final class HaemukjaInterceptor implements Interceptor {

    private final HaemukjaAuth auth;

    public HaemukjaInterceptor(HaemukjaAuth auth) {
        this.auth = auth;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Accept","application/json");
        builder.header("X-Haemukja-Version", "3.0.7.0");
        builder.header("X-Haemukja-MobileType", "Android");
        builder.header("X-Haemukja-Global-Country", Locale.getDefault().getCountry());
        builder.header("X-Haemukja-Global-Locale", Locale.getDefault().getLanguage());
        // The bearer token and e-mail headers are added only when auth holds a value, so
        // signed-out requests go without them.
        if (auth.getToken() != null) {
            builder.header("Authorization", "Bearer " + auth.getToken());
        }
        if (auth.getMail() != null) {
            builder.header("X-Haemukja-User-Email", auth.getMail());
        }
        Response response = chain.proceed(builder.build());
        // Only 200 and 401 lead to any action; every other status is passed through unchanged.
        if (response != null) {
            if (response.code() == 200) {
                if (auth.getUser()!=null) {
                    HaemukjaApplication.setFirebaseAnalyticsUserId(String.valueOf(auth.getUser().id));
                }
                // Requests whose host contains cloudfront are not logged. For the others, the URI
                // path, without its query, is sent under both keys.
                if (!request.url().uri().getHost().contains("cloudfront")) {
                    Bundle params = new Bundle();
                    params.putString("method", request.url().uri().getPath());
                    params.putString("content", request.url().uri().getPath());
                    HaemukjaApplication.logEvent("API Request", params);
                }
            } else if (response.code()==401) {
                // A 401 on GET, or on a sign-in path, leaves the account in place. For example, a
                // failed POST to /api/v1/sessions does not sign the user out.
                if (request.method().equals("POST") && !isSigninUri(request.url().uri())) {
                    auth.removeAccount();
                }
            }
        }
        return response;
    }

    /**
     * Matches by path suffix only, so host and query are ignored, and /api/v1/sessions/5 does not
     * match.
     */
    boolean isSigninUri (URI uri) {
        return (uri.getPath().endsWith("/api/v1/sessions") ||
                uri.getPath().endsWith("/api/v1/oauth.json") ||
                uri.getPath().endsWith("/api/v1/users/password.json") ||
                uri.getPath().endsWith("/api/v1/users/registration.json"));
    }
}
