/*
 * Screen for changing the account password. Three text fields and a submit button are bound
 * through ButterKnife, and input is checked locally before it reaches a
 * PasswordChangeView.Presenter that calls the API. The activity is itself the view, so the
 * presenter calls back into it to clear fields, show toasts and finish. The presenter is attached
 * in onCreate and detached in onDestroy.
 */
package com.calderex.haemukja.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.Toasts;

import screwdriver.util.Strings;

public class PasswordChangeActivity extends HaemukjaActivity implements PasswordChangeView {

    /**
     * Created near the end of onCreate. The submit listener reads it only when clicked, and by
     * then it is set.
     */
    PasswordChangeView.Presenter presenter;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_shadow) View toolbarShadow;

    @BindView(R.id.old_password) EditText oldPasswordEdit;
    @BindView(R.id.new_password) EditText newPasswordEdit;
    @BindView(R.id.new_password_confirm) EditText newPasswordConfirmEdit;
    @BindView(R.id.submit_button) View submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.password_change_activity);
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // just inflated. The toolbar and button calls below rely on those fields.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.password_edit_title);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        drawToolbarUnderLine(View.VISIBLE);

        // Checks run in order and stop at the first failure, so only one warning shows. A filled
        // new password with an empty confirmation fails the equality test and counts as a
        // mismatch. For example, new "abc" with confirm "abd" clears both new fields and keeps the
        // old one.
        submitButton.setOnClickListener(v -> {
            String oldPassword = oldPasswordEdit.getText().toString();
            String newPassword = newPasswordEdit.getText().toString();
            String newPasswordConfirm = newPasswordConfirmEdit.getText().toString();

            if (Strings.isBlank(oldPassword)) {
                showOldPasswordRequired();
                return;
            }

            if (Strings.isBlank(newPassword)) {
                showNewPasswordRequired();
                return;
            }

            if (!newPassword.equals(newPasswordConfirm)) {
                showNewPasswordMismatch();
                return;
            }

            presenter.changePassword(oldPassword, newPassword, newPasswordConfirm);
        });


        // takeView must come before load, because load calls reset on the attached view and clears
        // all three fields.
        presenter = new PasswordChangeView.Presenter(haemukjaApi);
        presenter.takeView(this);
        presenter.load();
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter before the base teardown runs.
        presenter.dropView(this);
        super.onDestroy();
    }

    /**
     * Above KitKat the shadow is hidden whatever value is passed. The argument applies only on
     * KitKat and below.
     */
    private void drawToolbarUnderLine(int visibility) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            toolbarShadow.setVisibility(View.GONE);
        } else {
            toolbarShadow.setVisibility(visibility);
        }
    }

    @Override
    public void dismiss() {
        // Called by the presenter, for example after a successful change, and closes the screen.
        finish();
    }

    @Override
    public void reset() {
        oldPasswordEdit.setText("");
        newPasswordEdit.setText("");
        newPasswordConfirmEdit.setText("");
    }

    public void showOldPasswordRequired() {
        Toasts.warning(this, R.string.password_change_old_password_required).show();
        oldPasswordEdit.requestFocus();
    }

    public void showNewPasswordRequired() {
        Toasts.warning(this, R.string.password_change_new_password_required).show();
        newPasswordEdit.requestFocus();
    }

    /**
     * Clears both new-password fields but keeps the old one, then focuses the first new field for
     * retyping.
     */
    public void showNewPasswordMismatch() {
        Toasts.warning(this, R.string.password_change_new_password_mismatch).show();

        newPasswordEdit.setText("");
        newPasswordConfirmEdit.setText("");
        newPasswordEdit.requestFocus();
    }

    @Override
    public void showSuccess() {
        Toasts.info(this, R.string.password_change_success).show();
    }

    @Override
    public void showError() {
        Toasts.error(this, R.string.password_change_error).show();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordChangeActivity.class));
    }

}
