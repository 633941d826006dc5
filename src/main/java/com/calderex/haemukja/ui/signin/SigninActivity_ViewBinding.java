/*
 * Finds the sign-in screen's views by id, stores them in the activity's fields, and clears them
 * again on unbind. All lookups happen once, in the constructor. Each goes through ButterKnife's
 * Utils, which throws if a view is missing or, for typed lookups, is not of the expected class,
 * and names the quoted field in the message. unbind may be called only once.
 */
package com.calderex.haemukja.ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kakao.usermgmt.LoginButton;
import com.calderex.haemukja.R;

public class SigninActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
     */
    private SigninActivity target;

    public SigninActivity_ViewBinding(SigninActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SigninActivity_ViewBinding(SigninActivity target, View source) {
        this.target = target;

        // Plain findRequiredView leaves the field typed as View. The typed variants below cast to
        // Button, LoginButton, RelativeLayout or the dialog classes.
        target.selectView = Utils.findRequiredView(source, R.id.signin_select, "field 'selectView'");
        target.facebookButton = Utils.findRequiredViewAsType(source, R.id.signin_facebook, "field 'facebookButton'", Button.class);
        target.emailButton = Utils.findRequiredViewAsType(source, R.id.signin_email, "field 'emailButton'", Button.class);
        target.googleButton = Utils.findRequiredViewAsType(source, R.id.signin_google, "field 'googleButton'", Button.class);
        target.notMemberView = Utils.findRequiredView(source, R.id.signin_not_member, "field 'notMemberView'");
        target.notMemberButton = Utils.findRequiredView(source, R.id.signin_not_member_yes, "field 'notMemberButton'");
        target.memberView = Utils.findRequiredView(source, R.id.signin_member, "field 'memberView'");
        target.memberButton = Utils.findRequiredView(source, R.id.signin_member_yes, "field 'memberButton'");
        target.signinKakao = Utils.findRequiredViewAsType(source, R.id.signin_kakao, "field 'signinKakao'", Button.class);
        target.comKakaoLogin = Utils.findRequiredViewAsType(source, R.id.com_kakao_login, "field 'comKakaoLogin'", LoginButton.class);
        // The three dialogs are custom views declared in the activity layout, so they are found
        // like any other view.
        target.signinDialog = Utils.findRequiredViewAsType(source, R.id.signin_dialog, "field 'signinDialog'", SigninDialog.class);
        target.signupDialog = Utils.findRequiredViewAsType(source, R.id.signup_dialog, "field 'signupDialog'", SignupDialog.class);
        target.passwordResetDialog = Utils.findRequiredViewAsType(source, R.id.password_reset_dialog, "field 'passwordResetDialog'", PasswordResetDialog.class);
        target.kakaoLayout = Utils.findRequiredViewAsType(source, R.id.kakao_layout, "field 'kakaoLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SigninActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.selectView = null;
        target.facebookButton = null;
        target.emailButton = null;
        target.googleButton = null;
        target.notMemberView = null;
        target.notMemberButton = null;
        target.memberView = null;
        target.memberButton = null;
        target.signinKakao = null;
        target.comKakaoLogin = null;
        target.signinDialog = null;
        target.signupDialog = null;
        target.passwordResetDialog = null;
        target.kakaoLayout = null;
    }
}
