// Stand-in for Facebook login: no Facebook account is reached; a login opens a screen that closes at once, and its result ends the login with the token a test set beforehand, or with an error otherwise.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private static final int LOGIN_REQUEST_CODE = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

    private static volatile AccessToken nextAccessToken;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Sets the token the next login ends with; later logins fail again unless set anew. */
    public static void setNextLoginResult(AccessToken accessToken) {
        nextAccessToken = accessToken;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            AccessToken accessToken = nextAccessToken;
            nextAccessToken = null;
            if (accessToken != null) {
                callback.onSuccess(new LoginResult(accessToken));
            } else {
                callback.onError(new FacebookException("Facebook login is not available"));
            }
            return true;
        });
    }

    /** Its result comes back to the activity's onActivityResult, which hands it to the callback manager. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(activity, LoginStandInActivity.class), LOGIN_REQUEST_CODE);
    }

    /** No token is kept beyond the login that hands it back, so there is nothing to clear. */
    public void logOut() {
    }
}
