// Stand-in for Kakao user management: the profile of the open Kakao session's user; a logout closes the session at once.
package com.kakao.usermgmt;

import android.os.Handler;
import android.os.Looper;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;
import com.kakao.usermgmt.response.model.UserProfile;

public final class UserManagement {
    private static final UserManagement INSTANCE = new UserManagement();

    private UserManagement() {
    }

    public static UserManagement getInstance() {
        return INSTANCE;
    }

    /** Answers on the main looper with the session's profile, or onSessionClosed while no session is open. */
    public void requestMe(MeResponseCallback callback) {
        UserProfile profile = Session.getCurrentSession().getUserProfile();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile != null) {
                callback.onSuccess(profile);
            } else {
                callback.onSessionClosed(new ErrorResult("The Kakao session is closed"));
            }
        });
    }

    public void requestLogout(LogoutResponseCallback callback) {
        Session.getCurrentSession().close();
        callback.onCompleteLogout();
    }
}
