package com.calderex.haemukja.ui.signin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.Toasts;

import screwdriver.util.Strings;

/**
 * Inline panel that asks for the account's email to send a password reset mail; clicks outside
 * the content close it through the listener, like the sign-in panel.
 */
public class PasswordResetDialog extends FrameLayout {
    EditText emailEdit;
    Button submitButton;

    private Listener listener;

    public PasswordResetDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The inflated content becomes a child here; the click swallowing below relies on it being
        // child 0.
        inflate(getContext(), R.layout.password_reset_dialog, this);
        emailEdit = findViewById(R.id.password_reset_email);
        submitButton = findViewById(R.id.password_reset_submit);

        submitButton.setOnClickListener(view -> {
            // Trimmed first, so an entry of only spaces counts as blank.
            String email = emailEdit.getText().toString().trim();

            if (Strings.isBlank(email)) {
                showEmailRequired();
                return;
            }

            // setListener must be called before the first click, here and for outside clicks.
            listener.onSubmit(email);
        });
        setOnClickListener(view -> listener.onClose());
        // Swallow clicks on the dialog content so only outside clicks close it
        getChildAt(0).setOnClickListener(view -> {
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clears only the text; focus and keyboard are left to the host.
     */
    public void reset() {
        emailEdit.setText("");
    }

    public void showEmailRequired() {
        Toasts.warning(getContext(), R.string.signin_email_required).show();
        emailEdit.requestFocus();
    }

    public interface Listener {
        void onClose();

        void onSubmit(String email);
    }
}
