/*
 * Runs the sign-in screen. The screen first shows a member question; either answer reveals the
 * provider buttons, and back steps from the buttons to the question and then out. Email, sign-up
 * and password-reset panels report through listeners to a presenter, which calls back into this
 * activity through the SigninView methods to show or hide panels, errors and the final navigation.
 * Facebook and Google return through onActivityResult, and Kakao returns through a session
 * callback. Each of them passes the provider's profile to the presenter. After a successful
 * sign-in, the survey preference decides between the survey and home.
 */
package com.calderex.haemukja.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.kakao.auth.ISessionCallback;
import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.LoginButton;
import com.kakao.usermgmt.UserManagement;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.SurveyEnabled;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.home.HomeActivity;
import com.calderex.haemukja.ui.survey.SurveyActivity;

import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONObject;

import screwdriver.preference.BooleanPreference;

/**
 * Sign-in screen. It first asks whether the user is new or a member, then offers Facebook, email,
 * Google and Kakao; email opens the inline sign-in or sign-up panel, and the sign-in panel leads
 * to the password reset panel. The presenter runs the requests; once signed in the survey follows
 * while it is still pending, else home.
 */
public class SigninActivity extends HaemukjaActivity implements SigninView, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code that marks the Google sign-in result in onActivityResult; results with any
     * other code that Kakao does not claim go to the Facebook callback manager.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    @BindView(R.id.signin_select) View selectView;
    @BindView(R.id.signin_facebook) Button facebookButton;
    @BindView(R.id.signin_email) Button emailButton;
    @BindView(R.id.signin_google) Button googleButton;
    @BindView(R.id.signin_not_member) View notMemberView;
    @BindView(R.id.signin_not_member_yes) View notMemberButton;
    @BindView(R.id.signin_member) View memberView;
    @BindView(R.id.signin_member_yes) View memberButton;
    @BindView(R.id.signin_kakao) Button signinKakao;
    @BindView(R.id.com_kakao_login) LoginButton comKakaoLogin;
    @BindView(R.id.signin_dialog) SigninDialog signinDialog;
    @BindView(R.id.signup_dialog) SignupDialog signupDialog;
    @BindView(R.id.password_reset_dialog) PasswordResetDialog passwordResetDialog;
    @BindView(R.id.kakao_layout) RelativeLayout kakaoLayout;

    @Inject @SurveyEnabled BooleanPreference surveyEnabled;
    @Inject HaemukjaApi haemukjaApi;
    @Inject HaemukjaAuth haemukjaAuth;
    @Inject Picasso picasso;

    /**
     * Created per activity in onCreate and detached in onDestroy; every user action on this screen
     * goes through it.
     */
    SigninView.Presenter presenter;

    private CallbackManager facebookCallbackManager;
    private GoogleApiClient googleApiClient;
    /**
     * Kept in a field so the same instance that is added to the Kakao session in onCreate can be
     * removed in onDestroy.
     */
    private final ISessionCallback kakaoSessionCallback = new KakaoSessionCallback();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is built, because the presenter takes the
        // injected API and auth objects.
        component.inject(this);

        setContentView(R.layout.signin_activity);
        ButterKnife.bind(this);

        presenter = new SigninView.Presenter(haemukjaApi, haemukjaAuth);
        // The view is attached before any listener is set, so every callback from a click reaches
        // a presenter that already has its view.
        presenter.takeView(this);

        notMemberButton.setOnClickListener(v -> presenter.signup());
        memberButton.setOnClickListener(v -> presenter.signin());
        emailButton.setOnClickListener(v -> presenter.email());

        // The sign-in panel's close, submit and reset-link events are only forwarded. The panel's
        // own checks, such as a blank email, happen before these are called.
        signinDialog.setListener(new SigninDialog.Listener() {
            @Override
            public void onClose() {
                presenter.emailSigninCancel();
            }

            @Override
            public void onSubmit(String email, String password, boolean remember) {
                presenter.emailSigninSubmit(email, password, remember);
            }

            @Override
            public void onPasswordReset() {
                presenter.showPasswordReset();
            }
        });
        signupDialog.setListener(new SignupDialog.Listener() {
            @Override
            public void onClose() {
                presenter.emailSignupCancel();
            }

            @Override
            public void onSubmit(String email, String password, String passwordConfirm, boolean agreed, boolean agreedEmail) {
                presenter.emailSignupSubmit(email, password, passwordConfirm, agreed, agreedEmail);
            }
        });
        passwordResetDialog.setListener(new PasswordResetDialog.Listener() {
            @Override
            public void onClose() {
                presenter.passwordResetCancel();
            }

            @Override
            public void onSubmit(String email) {
                presenter.passwordResetSubmit(email);
            }
        });

        // Facebook: the login screen of the SDK reports back through the callback manager.
        facebookCallbackManager = CallbackManager.Factory.create();
        // Registered once per activity; the Facebook login screen's outcome comes back through
        // onActivityResult and then to FacebookLoginCallback.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookLoginCallback());
        // Asks for the public profile and email; the Graph request in FacebookLoginCallback reads
        // these fields.
        facebookButton.setOnClickListener(v ->
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email")));

        // Google: the sign-in screen returns its result to onActivityResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // unresolved connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        googleButton.setOnClickListener(v ->
                startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), RC_GOOGLE_SIGN_IN));

        // Kakao: the app's own button stands in front of the SDK's login button and clicks it;
        // the session callback takes over once the Kakao session opens.
        Session.getCurrentSession().addCallback(kakaoSessionCallback);
        // A click on the visible button is turned into a click on the SDK's LoginButton, which
        // starts the Kakao login.
        signinKakao.setOnClickListener(v -> comKakaoLogin.performClick());

        // The screen always opens on the member question, with all provider buttons hidden.
        showSelect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Kakao session gets the first look at every result; when it claims the result, the
        // Google and Facebook handling is skipped.
        if (Session.getCurrentSession().handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // Google is matched by its request code; every other request code is passed to Facebook.
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A cancelled or failed Google sign-in leaves the screen as it is.
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                Uri photoUrl = account.getPhotoUrl();
                // A profile without a photo sends an empty string instead of null.
                presenter.googleSigninSubmit(account.getId(), account.getDisplayName(), account.getEmail(),
                        photoUrl == null ? "" : photoUrl.toString());
            }
        } else {
            // Facebook's callback manager picks out its own request codes and sends the outcome to
            // FacebookLoginCallback.
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The Kakao session outlives this activity, so the callback is removed here. Otherwise a
        // later session event would call into a finished screen.
        Session.getCurrentSession().removeCallback(kakaoSessionCallback);
        // Detaches the view so the presenter stops calling this activity after it is destroyed.
        presenter.dropView(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the presenter first, which can close an open panel before dismiss() is
        // reached.
        presenter.back();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * The flags clear the task, so the activity opened here becomes the only screen, and back from
     * it leaves the app.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SigninActivity.class);
        // Opened on sign-out or an expired session too, so the screens of the old session go.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Returns to the member question: the question shows and every provider button, Kakao
     * included, is hidden.
     */
    private void showSelect() {
        selectView.setVisibility(View.VISIBLE);
        setProviderButtonsVisibility(View.GONE);
    }

    /**
     * Kakao serves Korea only, so its button shows only in Korean.
     */
    private void setProviderButtonsVisibility(int visibility) {
        // The first three buttons always follow the given visibility.
        facebookButton.setVisibility(visibility);
        emailButton.setVisibility(visibility);
        googleButton.setVisibility(visibility);
        // Hiding always hides Kakao, but showing it needs the default locale's language to be
        // "ko". For example, with an English locale, showSignin() shows three buttons and Kakao
        // stays hidden from showSelect().
        if (visibility == View.GONE || "ko".equals(Locale.getDefault().getLanguage())) {
            kakaoLayout.setVisibility(visibility);
        }
    }

    private void hideKeyboard() {
        // Both the service and the focused view may be null; without a focused view there is no
        // window token, so nothing is hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The account is set up: the taste survey follows while it is still pending, else home.
     */
    @Override
    public void returnBack(String email, String accountType, String accountToken) {
        // The keyboard is hidden before leaving so it does not stay open over the next screen.
        hideKeyboard();
        if (surveyEnabled.get()) {
            SurveyActivity.start(this, true);
        } else {
            HomeActivity.start(this);
        }
        // Finishing removes the sign-in screen, so back from the survey or home does not return
        // here.
        finish();
    }

    @Override
    public void returnToHome() {
        // Unlike returnBack, this skips the survey check and always goes home.
        HomeActivity.start(this);
        finish();
    }

    /**
     * Back with no panel open: from the provider buttons back to the member question, from there
     * out of the screen.
     */
    @Override
    public void dismiss() {
        // When the question is hidden, the provider buttons are showing, so back returns to the
        // question; a second back finishes the screen.
        if (selectView.getVisibility() != View.VISIBLE) {
            showSelect();
        } else {
            finish();
        }
    }

    @Override
    public void showFacebookSuccess() {
        // The app's own sign-in with the Facebook account follows and reports for itself.
    }

    @Override
    public void showKakaoSuccess() {
        // The app's own sign-in with the Kakao account follows and reports for itself.
    }

    @Override
    public void showFacebookError() {
        // The provider name is passed as the argument of the signin_error message.
        Toasts.error(this, R.string.signin_error, "Facebook").show();
    }

    @Override
    public void showKakaoError() {
        Toasts.error(this, R.string.signin_error, "Kakao").show();
    }

    @Override
    public void showSignin() {
        // Sign-up reveals exactly the same buttons, so this screen keeps no record of which answer
        // was chosen.
        selectView.setVisibility(View.GONE);
        setProviderButtonsVisibility(View.VISIBLE);
    }

    @Override
    public void showSignup() {
        selectView.setVisibility(View.GONE);
        setProviderButtonsVisibility(View.VISIBLE);
    }

    /**
     * A panel opened anew starts empty; one restored after the reset panel keeps what was typed.
     */
    @Override
    public void showSigninDialog(boolean animate) {
        // A freshly opened panel is cleared and fades in over 200 ms. When it is restored without
        // animation, its typed values stay as they were.
        if (animate) {
            signinDialog.reset();
            signinDialog.setAlpha(0f);
            signinDialog.animate().alpha(1f).setDuration(200).start();
        }
        signinDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSigninDialog() {
        hideKeyboard();
        signinDialog.setVisibility(View.GONE);
    }

    @Override
    public void showSignupDialog(boolean animate) {
        if (animate) {
            signupDialog.reset();
            signupDialog.setAlpha(0f);
            signupDialog.animate().alpha(1f).setDuration(200).start();
        }
        signupDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSignupDialog() {
        hideKeyboard();
        signupDialog.setVisibility(View.GONE);
    }

    @Override
    public void showPasswordResetDialog() {
        // The reset panel is cleared every time it opens, with no animation.
        passwordResetDialog.reset();
        passwordResetDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePasswordResetDialog() {
        hideKeyboard();
        passwordResetDialog.setVisibility(View.GONE);
    }

    /**
     * Sign-in and sign-up errors show inside their panel; errors from the other providers show as
     * a toast.
     */
    @Override
    public void showSigninError(String message) {
        signinDialog.showError(message);
    }

    @Override
    public void showExternalSigninError(String message) {
        Toasts.error(this, R.string.signin_error, message).show();
    }

    @Override
    public void showSignupError(String message) {
        signupDialog.showError(message);
    }

    @Override
    public void showPasswordResetSuccess(String message) {
        Toasts.info(this, message).show();
        // A successful reset closes the reset panel through the same presenter path as the panel's
        // close click.
        presenter.passwordResetCancel();
    }

    @Override
    public void showPasswordResetError(String message) {
        Toasts.error(this, message).show();
    }

    /**
     * After the Facebook login the profile is read from the Graph API and handed to the app's
     * own sign-in.
     */
    private class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        /**
         * showFacebookSuccess() shows nothing, so the user gets no message until the app's own
         * sign-in reports.
         */
        @Override
        public void onSuccess(LoginResult loginResult) {
            showFacebookSuccess();
            // The Graph API call runs asynchronously and this callback runs when it ends. A null
            // object means the profile could not be read, and that is reported as a Facebook
            // error.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                if (object == null) {
                    showFacebookError();
                    return;
                }
                // optJSONObject returns null for a missing key, and optString returns an empty
                // string. For example, a reply without picture or age_range sends "" for the url
                // and for the minimum age, and a missing gender is also "".
                JSONObject picture = object.optJSONObject("picture");
                JSONObject pictureData = picture == null ? null : picture.optJSONObject("data");
                JSONObject ageRange = object.optJSONObject("age_range");
                presenter.facebookSigninSubmit(
                        object.optString("id"),
                        object.optString("name"),
                        object.optString("email"),
                        pictureData == null ? "" : pictureData.optString("url"),
                        ageRange == null ? "" : ageRange.optString("min"),
                        object.optString("gender"));
            });
            Bundle parameters = new Bundle();
            // Asks for only these fields; picture.type(large) nests the image url under
            // picture.data.url, which the callback above reads.
            parameters.putString("fields", "id,name,email,picture.type(large),age_range,gender");
            request.setParameters(parameters);
            request.executeAsync();
        }

        /**
         * A cancelled Facebook login leaves the screen unchanged and shows no message.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            showFacebookError();
        }
    }

    /**
     * Once the Kakao session opens, the Kakao profile is read and handed to the app's own
     * sign-in.
     */
    private class KakaoSessionCallback implements ISessionCallback {
        @Override
        public void onSessionOpened() {
            // The session only proves the Kakao login. The profile needed for the app's sign-in
            // comes from this request.
            UserManagement.getInstance().requestMe(new MeResponseCallback() {
                @Override
                public void onSessionClosed(ErrorResult errorResult) {
                    // A closed session, a user who is not signed up and a request failure all end
                    // in the same Kakao error toast.
                    showKakaoError();
                }

                @Override
                public void onNotSignedUp() {
                    showKakaoError();
                }

                @Override
                public void onFailure(ErrorResult errorResult) {
                    showKakaoError();
                }

                @Override
                public void onSuccess(UserProfile userProfile) {
                    showKakaoSuccess();
                    // The Kakao id, nickname, email and thumbnail path go to the presenter in that
                    // order.
                    presenter.kakaoSigninSubmit(userProfile.getId(), userProfile.getNickname(),
                            userProfile.getEmail(), userProfile.getThumbnailImagePath());
                }
            });
        }

        @Override
        public void onSessionOpenFailed(KakaoException exception) {
            // A session that fails to open shows the same error as a failed profile request.
            showKakaoError();
        }
    }
}
