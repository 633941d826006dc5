package com.calderex.haemukja.ui.user.wallet;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.HaemukjaApplication;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.home.SignedIn;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haemukjaserver.ApiServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** For the wallet tests, which don't test sign-in: a seed user signed in through the server, and the wallet tab of my page. */
final class WalletHarness {
    private static final Gson APP_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat(ApiServer.DATE_FORMAT)
            .create();

    private WalletHarness() {
    }

    /** Signs in with the seed user's e-mail and password (POST v1/sessions) and stores the session and GET v4/users/me.json. */
    static void signIn(ApiServer server, String email) throws IOException {
        JsonObject seedUser = server.store().userByEmail(email);
        JsonObject form = new JsonObject();
        form.addProperty("email", email);
        form.addProperty("password", seedUser.get("password").getAsString());
        JsonObject body = new JsonObject();
        body.add("user", form);
        String token = call(server.baseUrl() + "v1/sessions", "POST", null, body.toString())
                .get("user_token").getAsString();
        JsonObject me = call(server.baseUrl() + "v4/users/me.json", "GET", token, null);
        HaemukjaAuth auth = ((HaemukjaApplication) RuntimeEnvironment.getApplication()).getHaemukjaAuth();
        auth.saveAccount(token, email);
        auth.setUser(APP_GSON.fromJson(me.getAsJsonObject("result_data").get("user"), User.class));
    }

    /** Signs the user in, starts home, opens my page and its wallet tab, and waits until the wallet has loaded. */
    static HomeActivity openWalletTab(ApiServer server, String email) throws Exception {
        // the app's start (LaunchActivity) keeps the init lists that my page reads
        HomeActivity home = SignedIn.launchHome(server, server.store().userByEmail(email).get("id").getAsInt());
        TabLayout mainTab = home.findViewById(R.id.bottomContainer).findViewById(R.id.main_tab);
        mainTab.getTabAt(HomeActivity.TAB_MYPAGE).select();
        AppHarness.idleMainUntil(() -> userTabs(home) != null && userTabs(home).getTabCount() == 4, 10_000);
        userTabs(home).getTabAt(3).select();
        AppHarness.idleMainUntil(() -> home.findViewById(R.id.loading).getVisibility() != View.VISIBLE
                || ShadowDialog.getLatestDialog() != null, 10_000);
        return home;
    }

    static TabLayout userTabs(HomeActivity home) {
        return home.findViewById(R.id.user_tabs);
    }

    /** The text of the TextView with this id under root. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog now showing, once the app has shown one other than before. */
    static Dialog nextDialog(Dialog before) throws Exception {
        AppHarness.idleMainUntil(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return ShadowDialog.getLatestDialog();
    }

    private static JsonObject call(String url, String method, String token, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setRequestMethod(method);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() != 200) {
                throw new IOException(method + " " + url + " -> " + c.getResponseCode());
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } finally {
            c.disconnect();
        }
    }
}
