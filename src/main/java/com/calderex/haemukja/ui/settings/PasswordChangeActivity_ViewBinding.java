/*
 * Binds PasswordChangeActivity's view fields to layout views by id, and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails when the
 * binding is built rather than leaving a null field.
 */
package com.calderex.haemukja.ui.settings;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
  private PasswordChangeActivity target;

  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target, View source) {
    this.target = target;

    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPasswordEdit'", EditText.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPasswordEdit'", EditText.class);
    target.newPasswordConfirmEdit = Utils.findRequiredViewAsType(source, R.id.new_password_confirm, "field 'newPasswordConfirmEdit'", EditText.class);
    target.submitButton = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
  }

  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.newPasswordConfirmEdit = null;
    target.submitButton = null;
    target.toolbar = null;
    target.toolbarShadow = null;
  }
}
