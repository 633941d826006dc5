/*
 * Binds the sign-in dialog's five form views into its fields and clears them on unbind. The
 * single-argument constructor searches the dialog itself, so it must run after the form layout has
 * been inflated into it. A missing or wrongly typed view throws with the quoted field name, and
 * unbind throws if called twice.
 */
package com.calderex.haemukja.ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SigninDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SigninDialog target;

    public SigninDialog_ViewBinding(SigninDialog target) {
        this(target, target);
    }

    public SigninDialog_ViewBinding(SigninDialog target, View source) {
        this.target = target;

        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.et_signin_email, "field 'emailEdit'", EditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.et_signin_password, "field 'passwordEdit'", EditText.class);
        target.rememberCheck = Utils.findRequiredViewAsType(source, R.id.signin_remember, "field 'rememberCheck'", CheckBox.class);
        target.passwordResetButton = Utils.findRequiredView(source, R.id.signin_password_reset, "field 'passwordResetButton'");
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.signin_submit, "field 'submitButton'", Button.class);
    }

    @Override
    public void unbind() {
        SigninDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailEdit = null;
        target.passwordEdit = null;
        target.rememberCheck = null;
        target.passwordResetButton = null;
        target.submitButton = null;
    }
}
