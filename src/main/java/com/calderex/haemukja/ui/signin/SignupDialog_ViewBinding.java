/*
 * Links each SignupDialog view field to the view with its id, and clears those fields again on
 * unbind. Lookups start from a source view and every one is required, so a missing id or a view of
 * the wrong class fails at bind time instead of leaving a null field.
 */
package com.calderex.haemukja.ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class SignupDialog_ViewBinding implements Unbinder {
  private SignupDialog target;

  public SignupDialog_ViewBinding(SignupDialog target) {
    // The dialog is itself a View, so it serves as both the field owner and the search root.
    this(target, target);
  }

  public SignupDialog_ViewBinding(SignupDialog target, View source) {
    this.target = target;

    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.signup_email, "field 'emailEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.signup_password, "field 'passwordEdit'", EditText.class);
    target.passwordConfirmEdit = Utils.findRequiredViewAsType(source, R.id.signup_password_confirm, "field 'passwordConfirmEdit'", EditText.class);
    target.agreedCheck = Utils.findRequiredViewAsType(source, R.id.signup_agreed, "field 'agreedCheck'", CheckBox.class);
    target.agreeEmail = Utils.findRequiredViewAsType(source, R.id.signup_agree_email, "field 'agreeEmail'", CheckBox.class);
    target.agreePrivacy =Utils.findRequiredViewAsType(source, R.id.signup_privacy, "field 'agreePrivacy'", CheckBox.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.signup_submit, "field 'submitButton'", Button.class);
  }

  @Override
  public void unbind() {
    SignupDialog target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdit = null;
    target.passwordEdit = null;
    target.passwordConfirmEdit = null;
    target.agreedCheck = null;
    target.agreeEmail = null;
    target.agreePrivacy = null;
    target.submitButton = null;
  }
}
