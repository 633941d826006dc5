/*
 * A FrameLayout that inflates the email sign-in form into itself and turns its clicks into
 * Listener calls. Submit checks the input locally: for a blank field it shows a warning toast and
 * focuses that field, and it only forwards a non-blank email and password. The reset link and any
 * click outside the form content reach the listener as onPasswordReset and onClose. setListener
 * must be called before the user can click, because every handler uses listener without a check.
 */
package com.calderex.haemukja.ui.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.Toasts;

import screwdriver.util.Strings;

public class SigninDialog extends FrameLayout {
    @BindView(R.id.et_signin_email)
    EditText emailEdit;
    @BindView(R.id.et_signin_password)
    EditText passwordEdit;
    @BindView(R.id.signin_remember)
    CheckBox rememberCheck;
    @BindView(R.id.signin_password_reset)
    View passwordResetButton;
    @BindView(R.id.signin_submit)
    Button submitButton;

    /**
     * Null until setListener is called, so a click before then throws NullPointerException.
     */
    private Listener listener;

    public SigninDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The form is added as the first child, which is why getChildAt(0) below is the content.
        // Binding must come after the inflate or the required lookups fail.
        inflate(getContext(), R.layout.signin_dialog, this);
        ButterKnife.bind(this);

        submitButton.setOnClickListener(view -> {
            String email = emailEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString();

            // The email is checked first, so when both fields are blank only the email warning
            // appears.
            if (Strings.isBlank(email)) {
                showEmailRequired();
                return;
            }

            if (Strings.isBlank(password)) {
                showPasswordRequired();
                return;
            }

            listener.onSubmit(email, password, rememberCheck.isChecked());
        });
        passwordResetButton.setOnClickListener(view -> listener.onPasswordReset());
        // Clicks on the frame itself, outside the form, close the dialog.
        setOnClickListener(view -> listener.onClose());
        // Swallow clicks on the dialog content so only outside clicks close it
        getChildAt(0).setOnClickListener(view -> {
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void reset() {
        emailEdit.setText("");
        passwordEdit.setText("");
        // Remember is re-checked, so after a reset the dialog defaults to remembering the account.
        rememberCheck.setChecked(true);
    }

    public void showEmailRequired() {
        Toasts.warning(getContext(), R.string.signin_email_required).show();
        emailEdit.requestFocus();
    }

    public void showPasswordRequired() {
        Toasts.warning(getContext(), R.string.signin_password_required).show();
        passwordEdit.requestFocus();
    }

    /**
     * The message is passed as a format argument to the signin_error string resource.
     */
    public void showError(String message) {
        Toasts.error(getContext(), R.string.signin_error, message).show();
    }

    public interface Listener {
        void onClose();

        void onSubmit(String email, String password, boolean remember);

        void onPasswordReset();
    }
}
