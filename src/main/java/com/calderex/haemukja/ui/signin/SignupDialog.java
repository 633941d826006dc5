/*
 * Renders a sign-up form as a full-frame overlay: once its own XML is inflated it inflates the
 * form layout, binds the views and styles the two consent labels with spans. A submit click checks
 * the inputs in a fixed order. On the first failure it shows a warning toast and focuses a field,
 * and only when every check passes does it hand the values to the Listener. Clicks on the frame
 * around the form close it through the same Listener, so setListener must run before the user can
 * tap anything.
 */
package com.calderex.haemukja.ui.signin;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.igaworks.adbrix.IgawAdbrix;
import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.WebActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import screwdriver.util.Strings;

public class SignupDialog extends FrameLayout {

    /**
     * Receives the dialog's two outcomes: onClose for a tap outside the form body, and onSubmit
     * only after every local check in the submit handler has passed.
     */
    public interface Listener {
        void onClose();
        void onSubmit(String email, String password, String passwordConfirm, boolean agreed, boolean agreedEmail);
    }

    @BindView(R.id.signup_email) EditText emailEdit;
    @BindView(R.id.signup_password) EditText passwordEdit;
    @BindView(R.id.signup_password_confirm) EditText passwordConfirmEdit;
    @BindView(R.id.signup_agreed) CheckBox agreedCheck;
    @BindView(R.id.signup_agree_email) CheckBox agreeEmail;
    @BindView(R.id.signup_privacy) CheckBox agreePrivacy;
    @BindView(R.id.signup_submit) Button submitButton;

    private Listener listener;
    private Context context;

    public SignupDialog(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The form layout is inflated into this frame before ButterKnife.bind, because the bind
        // needs the view ids to exist.
        inflate(getContext(), R.layout.signup_dialog, this);
        ButterKnife.bind(this);
        // Without LinkMovementMethod, the ClickableSpans that setAgreeText puts in the checkbox
        // label would not receive taps.
        agreedCheck.setMovementMethod(LinkMovementMethod.getInstance());
        agreedCheck.setText(setAgreeText());
        agreeEmail.setText(setAgreeShopping());

        submitButton.setOnClickListener(v -> {
            IgawAdbrix.retention("try_registrationcomplete");
            // Email is trimmed, but the passwords are compared and sent exactly as typed.
            String email = emailEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString();
            String passwordConfirm = passwordConfirmEdit.getText().toString();
            boolean agreed = agreedCheck.isChecked();
            boolean agreedPrivacy = agreePrivacy.isChecked();
            boolean agreedE = agreeEmail.isChecked();

            // Checks run in this order and stop at the first failure. For example, a matching
            // seven-character password with the terms box checked passes the first four checks and
            // is rejected as too short. The privacy box is checked last and reuses the agreement
            // warning.
            if (Strings.isBlank(email)) {
                showEmailRequired();
                return;
            }

            if (Strings.isBlank(password)) {
                showPasswordRequired();
                return;
            }

            if (!password.equals(passwordConfirm)) {
                showPasswordMismatch();
                return;
            }

            if (!agreed) {
                showAgreementRequired();
                return;
            }

            if (password.length()<8) {
                showShortPassword();
                return;
            }

            if (!agreedPrivacy) {
                showAgreementRequired();
                return;
            }

            // agreedE, the shopping-email consent, is never checked here and is passed through as
            // it stands.
            listener.onSubmit(email, password, passwordConfirm, agreed,agreedE);
        });

        // Taps on the frame itself, outside its first child, close the dialog.
        setOnClickListener(v -> listener.onClose());
        // Swallow clicks on the dialog body so they don't close it
        getChildAt(0).setOnClickListener(v -> {});
    }

    /**
     * Builds the agreement label with a leading space and turns every occurrence of the
     * terms-of-use and privacy-policy strings into a bold, underlined link that opens the matching
     * web page.
     */
    private SpannableStringBuilder setAgreeText() {

        String text =  getContext().getString(R.string.signup_dialog_label_accept_privacy_policy);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // The space is inserted before matching, so the match offsets are measured on the same
        // text the spans are applied to.
        sb.insert(0," ");

        String textTermsOfUse =  context.getString(R.string.signup_dialog_label_terms_of_use);
        // The resource string is used as a regex pattern; if it does not occur in the label, no
        // span is added.
        Matcher m = Pattern.compile(textTermsOfUse).matcher(sb.toString());
        while (m.find()) {
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                  WebActivity.startTerms(context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.text_color_505050));
                    ds.setUnderlineText(true);
                    ds.setFakeBoldText(true);
                }
            }, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String textPrivacyPolicy =  context.getString(R.string.signup_dialog_label_privacy_policy);
        Matcher m2 = Pattern.compile(textPrivacyPolicy).matcher(sb.toString());
        while (m2.find()) {
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    WebActivity.startPrivacyPolicy(context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(context, R.color.text_color_505050));
                    ds.setUnderlineText(true);
                    ds.setFakeBoldText(true);
                }
            }, m2.start(), m2.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * Builds the shopping-email label and shows the always-modifiable note inside it in small grey
     * text.
     */
    private SpannableStringBuilder setAgreeShopping(){

        String text =  getContext().getString(R.string.signup_dialog_label_accept_reveive_shopping_email);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);

        String alwaysModifiable =  getContext().getString(R.string.signup_dialog_label_always_modifiable_in_mypage);
        Matcher m = Pattern.compile(alwaysModifiable).matcher(sb.toString());
        while (m.find()) {
            // Spans extend one character past the match on each side
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color_9e9e9e)), m.start()-1, m.end()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With the dip flag true the size is 10dp, so a note matched at offsets 5 to 12 is
            // greyed and shrunk over offsets 4 to 13.
            sb.setSpan(new AbsoluteSizeSpan(10,true), m.start()-1, m.end()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clears the three text fields and the terms checkbox; the shopping-email and privacy boxes
     * keep their state.
     */
    public void reset() {
        emailEdit.setText("");
        passwordEdit.setText("");
        passwordConfirmEdit.setText("");
        agreedCheck.setChecked(false);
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
     * Both password fields are emptied so the user types the pair again from scratch.
     */
    public void showPasswordMismatch() {
        Toasts.warning(getContext(), R.string.signup_password_mismatch).show();
        passwordEdit.setText("");
        passwordConfirmEdit.setText("");
        passwordEdit.requestFocus();
    }

    public void showShortPassword() {
        Toasts.warning(getContext(), R.string.signin_password_short).show();
        passwordEdit.requestFocus();
    }
    public void showAgreementRequired() {
        Toasts.warning(getContext(), R.string.signup_agreement_required).show();
        agreedCheck.requestFocus();
    }

    /**
     * Shows an error toast built from signup_error and the given message; none of the local checks
     * call it.
     */
    public void showError(String error) {
        Toasts.error(getContext(), R.string.signup_error, error).show();
    }
}
