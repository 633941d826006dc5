/*
 * Drives the sign-in screen through e-mail sign-in, sign-up, social sign-in and password reset
 * against the local ApiServer, then checks the server's store and the app's auth state. setUp
 * starts the server, marks the intro as played and builds SigninActivity with a plain intent;
 * tearDown takes the screen through pause, stop and destroy before stopping the server. Social
 * tests first set the next result on the SDK class (LoginManager with GraphRequest, Session or
 * GoogleSignInApi), tap the button, and then sdkScreenReturns delivers an OK result back to the
 * screen. A success is judged by the survey starting with bFirst true and by the app's token
 * resolving on the server to the expected user. Failures are judged by the toast text, by still
 * being signed out and by nothing being started.
 */
package com.calderex.haemukja.ui.signin;

import static com.calderex.haemukja.ui.StartPath.auth;
import static com.calderex.haemukja.ui.StartPath.runUntil;
import static com.calderex.haemukja.ui.StartPath.tap;
import static com.calderex.haemukja.ui.StartPath.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.calderex.haemukja.AppHarness;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.StartPath;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.kakao.auth.Session;
import com.kakao.usermgmt.response.model.UserProfile;

import haemukjaserver.ApiServer;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** E-mail sign-in, sign-up, social sign-in and password reset, on the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SigninTest {
    private ApiServer server;
    private ActivityController<SigninActivity> controller;
    private SigninActivity activity;

    @Before
    public void setUp() {
        server = AppHarness.startServer(AppHarness.seed());
        StartPath.introPlayed();
        // opened as the app opens it (SigninActivity.start)
        controller = Robolectric.buildActivity(SigninActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SigninActivity.class)).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // the SDK sessions outlive the test; the screen leaves them as on a real exit
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Views are found by resource name through StartPath.view, so each idName must match a layout
     * id exactly.
     */
    private void type(String idName, String text) {
        ((EditText) view(activity, idName)).setText(text);
    }

    private void check(String idName) {
        ((CheckBox) view(activity, idName)).setChecked(true);
    }

    private String signinError(String message) {
        // The screen wraps the server's message in the signin_error format, so expected texts are
        // built with the same format.
        return activity.getString(R.string.signin_error, message);
    }

    /**
     * Taps follow the screen's own order, member first and then the e-mail form, and only then are
     * the fields filled and submitted.
     */
    private void signinWith(String email, String password) {
        tap(activity, "signin_member_yes");
        tap(activity, "signin_email");
        type("et_signin_email", email);
        type("et_signin_password", password);
        tap(activity, "signin_submit");
    }

    /** Signed in as that server user, and on to the survey that follows a new sign-in. */
    private void assertSignedInAs(JsonObject user) throws Exception {
        // Waits up to 10 seconds, because the survey starts only after the sign-in request
        // returns.
        Intent next = StartPath.started(10_000);
        assertEquals("com.calderex.haemukja.ui.survey.SurveyActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("bFirst", false));
        // The token the app kept must resolve on the server to exactly this user object, so a
        // wrong or missing token fails here.
        assertEquals(user, server.store().userForToken(auth().getToken()));
        assertEquals(user.get("email").getAsString(), auth().getMail());
        assertEquals(user.get("id").getAsInt(), auth().getUser().id);
    }

    private void runUntilToast(String text) throws Exception {
        // The error toast arrives after an asynchronous request, so the latest toast is polled
        // instead of read once.
        runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    /** The SDK's login screen closes; its result comes back to the sign-in screen. */
    private void sdkScreenReturns() {
        // The tap must have started an activity for result, and it must be the same component
        // AppHarness reports as started. The empty result intent carries no login data; the
        // outcome follows what the test set on the SDK class before the tap.
        ShadowActivity.IntentForResult sdk = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(sdk);
        assertEquals(sdk.intent.getComponent(), AppHarness.nextStarted().getComponent());
        shadowOf(activity).receiveResult(sdk.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void emailSigninOpensTheSurvey() throws Exception {
        signinWith("mina@example.com", "mina-pass-1");
        assertSignedInAs(server.store().user(1));
    }

    @Test
    public void wrongPasswordShowsTheServerError() throws Exception {
        signinWith("mina@example.com", "not-her-password");
        // The first seed user's e-mail with the wrong password: the server's message is shown, the
        // user stays signed out and no next screen starts.
        runUntilToast(signinError("Invalid email or password."));
        assertFalse(auth().isSignedIn());
        assertNull(AppHarness.nextStarted());
    }

    @Test
    public void signupMakesTheAccountAndSignsIn() throws Exception {
        tap(activity, "signin_not_member_yes");
        tap(activity, "signin_email");
        type("signup_email", "hana@example.com");
        type("signup_password", "hana-pass-3");
        type("signup_password_confirm", "hana-pass-3");
        check("signup_agreed");
        check("signup_privacy");
        check("signup_agree_email");
        tap(activity, "signup_submit");

        runUntil(() -> auth().isSignedIn(), 10_000);
        JsonObject user = server.store().userByEmail("hana@example.com");
        // The store keeps the password as sent, and ticking the e-mail agreement leads to a
        // commerce_agree_email_at field on the new user.
        assertEquals("hana-pass-3", user.get("password").getAsString());
        assertTrue(user.has("commerce_agree_email_at"));
        assertSignedInAs(user);
    }

    @Test
    public void signupRefusesAnEmptyOrTakenEmail() throws Exception {
        int users = server.store().list("users").size();
        tap(activity, "signin_not_member_yes");
        tap(activity, "signin_email");
        type("signup_password", "some-pass-4");
        type("signup_password_confirm", "some-pass-4");
        check("signup_agreed");
        check("signup_privacy");
        tap(activity, "signup_submit");
        // With the e-mail empty, the screen refuses before any request, so the toast is read at
        // once without waiting.
        assertEquals(activity.getString(R.string.signin_email_required), ShadowToast.getTextOfLatestToast());

        // Now the e-mail of an existing seed user is used, so the server refuses it, the user
        // count stays as before and nobody is signed in.
        type("signup_email", "mina@example.com");
        tap(activity, "signup_submit");
        runUntilToast(signinError("Email has already been taken"));
        assertEquals(users, server.store().list("users").size());
        assertFalse(auth().isSignedIn());
    }

    @Test
    public void facebookSigninJoinsWithTheFacebookProfile() throws Exception {
        AccessToken token = new AccessToken("fb-token-1");
        LoginManager.setNextLoginResult(token);
        // The Graph "me" response for this token supplies the id, name, e-mail and picture URL
        // that the server user is then built from.
        GraphRequest.setMeResponse(token, new JSONObject("{\"id\":\"fb-77\",\"name\":\"Dana Kim\",\"email\":\"dana@example.com\","
                + "\"picture\":{\"data\":{\"url\":\"https://img.example/dana.png\"}},\"age_range\":{\"min\":21},\"gender\":\"female\"}"));
        tap(activity, "signin_member_yes");
        // a MaterialButton would tint its own blue with the theme's accent
        assertFalse(view(activity, "signin_facebook") instanceof MaterialButton);
        tap(activity, "signin_facebook");
        sdkScreenReturns();

        runUntil(() -> auth().isSignedIn(), 10_000);
        JsonObject user = server.store().userByEmail("dana@example.com");
        assertEquals("Dana Kim", user.get("name").getAsString());
        assertEquals("https://img.example/dana.png", user.get("avatar").getAsString());
        // The first _oauth entry links the provider to the Facebook id, stored as the uid.
        assertEquals("{\"provider\":\"facebook\",\"uid\":\"fb-77\"}", user.getAsJsonArray("_oauth").get(0).toString());
        assertSignedInAs(user);
        assertEquals("facebook", auth().getProviderName());
    }

    @Test
    public void failedFacebookLoginStaysSignedOut() throws Exception {
        // No login result was set on LoginManager, so the return from the SDK screen brings no
        // token and the screen shows the Facebook error.
        tap(activity, "signin_member_yes");
        tap(activity, "signin_facebook");
        sdkScreenReturns();
        runUntilToast(signinError("Facebook"));
        assertFalse(auth().isSignedIn());
        assertNull(AppHarness.nextStarted());
    }

    @Test
    @Config(qualifiers = "ko")
    public void kakaoSigninLinksTheKakaoAccount() throws Exception {
        // Under the Korean locale the Kakao layout must be visible before its button is tapped.
        assertEquals("ko", Locale.getDefault().getLanguage());
        // The Kakao profile id 90210 becomes the uid string "90210" in the linked _oauth entry.
        Session.setNextLoginProfile(new UserProfile(90210L, "mina", "mina@example.com", ""));
        tap(activity, "signin_member_yes");
        assertEquals(View.VISIBLE, view(activity, "kakao_layout").getVisibility());
        tap(activity, "signin_kakao");
        sdkScreenReturns();

        // the Kakao e-mail is the seed user's, so the Kakao account is linked to her
        JsonObject mina = server.store().user(1);
        runUntil(() -> auth().isSignedIn(), 10_000);
        assertEquals("{\"provider\":\"kakao\",\"uid\":\"90210\"}", mina.getAsJsonArray("_oauth").get(0).toString());
        assertSignedInAs(mina);
    }

    @Test
    public void googleSigninJoinsWithTheGoogleAccount() throws Exception {
        // A successful Google result with account id g-5, which becomes the uid of the new user's
        // _oauth entry.
        GoogleSignInApi.setNextSignInResult(new GoogleSignInResult(
                new GoogleSignInAccount("g-5", "Sora Han", "sora@example.com", Uri.parse("https://img.example/sora.png")),
                Status.RESULT_SUCCESS));
        tap(activity, "signin_member_yes");
        tap(activity, "signin_google");
        sdkScreenReturns();

        runUntil(() -> auth().isSignedIn(), 10_000);
        JsonObject user = server.store().userByEmail("sora@example.com");
        assertEquals("Sora Han", user.get("name").getAsString());
        assertEquals("{\"provider\":\"google\",\"uid\":\"g-5\"}", user.getAsJsonArray("_oauth").get(0).toString());
        assertSignedInAs(user);
    }

    @Test
    public void passwordResetSendsTheMailAndReturnsToSignin() throws Exception {
        tap(activity, "signin_member_yes");
        tap(activity, "signin_email");
        tap(activity, "signin_password_reset");
        type("password_reset_email", "joon@example.com");
        tap(activity, "password_reset_submit");

        runUntilToast("Instructions to reset the password were sent to joon@example.com.");
        // The first password_resets row names user_id 2, the seed user with that e-mail.
        assertEquals(2, server.store().list("password_resets").get(0).getAsJsonObject().get("user_id").getAsInt());
        // On success the reset dialog closes and the sign-in dialog is shown again.
        assertFalse(view(activity, "password_reset_dialog").isShown());
        assertTrue(view(activity, "signin_dialog").isShown());
    }

    @Test
    public void passwordResetForAnUnknownEmailShowsTheServerMessage() throws Exception {
        tap(activity, "signin_member_yes");
        tap(activity, "signin_email");
        tap(activity, "signin_password_reset");
        type("password_reset_email", "nobody@example.com");
        tap(activity, "password_reset_submit");

        runUntilToast("No account uses this email.");
        // No reset row is written, and the reset dialog stays open so the e-mail can be corrected.
        assertEquals(0, server.store().list("password_resets").size());
        assertTrue(view(activity, "password_reset_dialog").isShown());
    }
}
