// Stand-in for the Kakao SDK v1: the login session; no Kakao account is reached; a login opens a screen that closes at once, and its result opens the session for the profile a test set beforehand, or fails otherwise.
package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import com.kakao.usermgmt.response.model.UserProfile;
import com.kakao.util.exception.KakaoException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Session {
    /** Kept well clear of the app's own small request codes. */
    private static final int LOGIN_REQUEST_CODE = 0xCA00;
    private static final Session CURRENT = new Session();

    private static volatile UserProfile nextProfile;

    private final List<ISessionCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean opening;
    private volatile UserProfile userProfile;

    private Session() {
    }

    public static Session getCurrentSession() {
        return CURRENT;
    }

    /** Sets the profile the next login opens the session for; later logins fail again unless set anew. */
    public static void setNextLoginProfile(UserProfile profile) {
        nextProfile = profile;
    }

    public void addCallback(ISessionCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(ISessionCallback callback) {
        callbacks.remove(callback);
    }

    /** Its result comes back to the activity's onActivityResult, which hands it to handleActivityResult. */
    public void open(Activity activity) {
        opening = true;
        activity.startActivityForResult(new Intent(activity, LoginStandInActivity.class), LOGIN_REQUEST_CODE);
    }

    /** Ends a login this session started; false for any other result. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || !opening) {
            return false;
        }
        opening = false;
        userProfile = nextProfile;
        nextProfile = null;
        for (ISessionCallback callback : callbacks) {
            if (userProfile != null) {
                callback.onSessionOpened();
            } else {
                callback.onSessionOpenFailed(new KakaoException("Kakao login is not available"));
            }
        }
        return true;
    }

    /** The profile of the open session's user, or null while the session is closed. */
    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void close() {
        userProfile = null;
    }
}
