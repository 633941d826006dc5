/*
 * Declares the sign-in screen's view callbacks and a presenter that runs email, social and
 * password-reset flows against the API. Each request runs on a new thread and delivers its results
 * on the main thread. A successful sign-in or sign-up yields a token, which setAuth stores and
 * verifies by loading the current user before calling returnBack. Failures go through checkError,
 * which pulls a server message out of the error and picks the password-reset or sign-in error
 * display. A back stack of cancel actions lets back() close the topmost dialog, and dismiss the
 * screen when no dialog is open.
 */
package com.calderex.haemukja.ui.signin;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.igaworks.adbrix.IgawAdbrix;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.ExternalSignRequest;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResetPasswordResponse;
import com.calderex.haemukja.data.api.SignRequest;
import com.calderex.haemukja.data.api.SignResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.api.UserResultStatus.UserResultData;
import com.calderex.haemukja.data.api.UserResultStatus;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public interface SigninView extends NewPassiveView {

    void returnToHome();

    void returnBack(String email, String accountType, String accountToken);

    void dismiss();

    void showFacebookSuccess();

    void showKakaoSuccess();

    void showFacebookError();

    void showKakaoError();

    void showSignin();

    void showSignup();

    void showSigninDialog(boolean animate);

    void hideSigninDialog();

    void showSignupDialog(boolean animate);

    void hideSignupDialog();

    void showPasswordResetDialog();

    void hidePasswordResetDialog();

    void showSigninError(String message);

    void showExternalSigninError(String message);

    void showSignupError(String message);

    void showPasswordResetSuccess(String message);

    void showPasswordResetError(String message);

    class Presenter extends NewPassiveView.Presenter<SigninView> {
        /**
         * Each entry is the cancel action of a dialog that is currently open, with the newest
         * dialog on top. back() runs the top entry, and the cancel methods pop it.
         */
        private final Deque<Runnable> backStack = new ArrayDeque<>();
        private final HaemukjaApi haemukjaApi;
        private final HaemukjaAuth haemukjaAuth;
        /**
         * Set by signin() or signup() before email() is called. It defaults to false, so email()
         * opens the sign-in dialog if neither was called.
         */
        private boolean signup;

        public Presenter(HaemukjaApi haemukjaApi, HaemukjaAuth haemukjaAuth) {
            this.haemukjaApi = haemukjaApi;
            this.haemukjaAuth = haemukjaAuth;
        }

        @Override
        public void takeView(SigninView view) {
            super.takeView(view);
        }

        /**
         * Stores the token and email first and then loads the current user. The account is only
         * persisted, and the caller only told, once that lookup succeeds.
         */
        public void setAuth(Authorize authorize) {
            Observable<UserResultStatus> responseObservable = haemukjaApi.getMe4();
            haemukjaAuth.setAuth(authorize.token);
            haemukjaAuth.setEmail(authorize.name);

            // subscribeOn moves the request onto a fresh thread, and observeOn delivers both
            // callbacks on the main thread where the view can be touched. Their order in the chain
            // does not change this.
            subscriptions.add(responseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            userResultStatus -> {
                                haemukjaAuth.setUser(userResultStatus.resultData.user);
                                // Email sign-in follows the dialog's checkbox, while sign-up and
                                // external sign-in always pass true.
                                if (authorize.remember) {
                                    haemukjaAuth.saveAccount(authorize.token, authorize.name);
                                }
                                haemukjaAuth.setExternalProviderName(authorize.provider);
                                view.returnBack(authorize.name, haemukjaAuth.getAccountType(), authorize.token);
                            }, throwable -> {
                                throwable.printStackTrace();
                                // Clearing the token and email undoes the values set before the
                                // request, so a failed lookup leaves no partly signed-in account.
                                haemukjaAuth.setAuth(null);
                                haemukjaAuth.setEmail(null);
                                checkError(throwable, CheckErrorType.SIGN);
                            }
                    )
            );
        }


        /**
         * Carries a sign-in result into setAuth. name is the account email, token is the server
         * token, and provider is the external service name or "" for email accounts.
         */
        static class Authorize {
            final String name;
            final String token;
            final boolean remember;
            final User response;
            final String provider;

            Authorize(String name, String token, boolean remember, String provider) {
                this.name = name;
                this.token = token;
                this.remember = remember;
                response = null;
                this.provider = provider;
            }

            /**
             * Copies the first three fields from an existing Authorize and attaches a loaded User
             * and a provider.
             */
            Authorize(Authorize authorize, User response, String provider) {
                this.name = authorize.name;
                this.token = authorize.token;
                this.remember = authorize.remember;
                this.response = response;
                this.provider = provider;
            }
        }

        static class Signin {
            final String email;
            final String password;
            final boolean remember;

            Signin(String email, String password, boolean remember) {
                this.email = email;
                this.password = password;
                this.remember = remember;
            }
        }

        static class Signup {
            final String email;
            final String password;
            final String agreeEmail;

            public Signup(String email, String password, String agreeEmail) {
                this.email = email;
                this.password = password;
                this.agreeEmail = agreeEmail;
            }
        }

        static class ExternalSignin {
            final String provider;
            final String uid;
            final String name;
            final String email;
            final String image;
            /**
             * age_range and gender are filled only for Facebook; the other providers pass "".
             */
            final String age_range;
            final String gender;

            ExternalSignin(String provider, String uid, String name, String email, String image, String age_range, String gender) {
                this.provider = provider;
                this.uid = uid;
                this.name = name;
                this.email = email;
                this.image = image;
                this.age_range = age_range;
                this.gender = gender;
            }
        }

        public void resetPassword(String email) {
            // A reset sends only the email: the password is null and the third field is empty.
            Observable<ResetPasswordResponse> responseObservable = haemukjaApi.resetPassword(new SignRequest(
                    email, null, ""
            ));

            subscriptions.add(responseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            response -> view.showPasswordResetSuccess(response.message),
                            throwable -> {
                                throwable.printStackTrace();
                                checkError(throwable, CheckErrorType.PWD);
                            }
                    )
            );
        }

        public void externalSignin(ExternalSignin externalSignin) {
            final Observable<SignResponse> responseObservable = haemukjaApi.externalSignin(new ExternalSignRequest(
                    externalSignin.provider,
                    externalSignin.uid,
                    externalSignin.name,
                    externalSignin.email,
                    externalSignin.image,
                    externalSignin.age_range,
                    externalSignin.gender
            ));

            subscriptions.add(responseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(
                            response -> setAuth(new Authorize(response.userEmail, response.userToken, true, externalSignin.provider)),
                            throwable -> {
                                throwable.printStackTrace();
                                checkError(throwable, CheckErrorType.SIGN);

                            }
                    )
            );
        }

        public void requestSignin(Signin signin) {
            final Observable<SignResponse> responseObservable = haemukjaApi.signin(new SignRequest(
                    signin.email, signin.password, ""
            ));

            subscriptions.add(responseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .doOnError(Throwable::printStackTrace)
                    .subscribe(
                            response -> {
                                // Unlike external sign-in, the name here is the email the user
                                // typed and the provider is "".
                                setAuth(new Authorize(signin.email, response.userToken, signin.remember, ""));
                            },
                            throwable -> {
                                throwable.printStackTrace();
                                checkError(throwable, CheckErrorType.SIGN);
                            }
                    )
            );
        }

        public void requestSignup(Signup signup) {
            Observable<SignResponse> responseObservable = haemukjaApi.signup(new SignRequest(
                    signup.email, signup.password, signup.agreeEmail
            ));

            subscriptions.add(responseObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(response -> setAuth(new Authorize(signup.email, response.userToken, true, "")),
                            throwable -> {
                                throwable.printStackTrace();
                                checkError(throwable, CheckErrorType.SIGN);
                            }
                    )
            );
        }

        /**
         * Some worked cases: an IOException gives "Network Error". An HTTP error with body
         * {"error":"x"} on a sign-in gives "x", while for PWD the body's message field is used
         * instead. If the body cannot be read or parses to null, the exception is printed and
         * message stays "", so showErrorToast falls back to the throwable's message.
         */
        private void checkError(Throwable throwable, CheckErrorType type) {

            String message = "";
            if (throwable instanceof IOException) {
                message = "Network Error";
            } else if (throwable instanceof HttpException) {
                // errorBody can be null; the resulting NullPointerException is caught below
                // together with read failures.
                ResponseBody body = ((HttpException) throwable).response().errorBody();

                Gson gson = new Gson();
                String strJson = null;
                try {
                    strJson = body.string();

                    if (CheckErrorType.PWD == type) {
                        ResetPasswordResponse resetResponse = gson.fromJson(strJson, ResetPasswordResponse.class);
                        message = resetResponse.message;
                    } else {
                        SignResponse errorResponse = gson.fromJson(strJson, SignResponse.class);
                        message = errorResponse.error;
                    }
                } catch (IOException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            showErrorToast(throwable, message, type);
        }

        private void showErrorToast(Throwable throwable, String message, CheckErrorType type) {
            // An empty or null message falls back to the throwable's own message, which may itself
            // be null.
            if (TextUtils.isEmpty(message)) {
                message = throwable.getMessage();
            }

            if (CheckErrorType.PWD == type) {
                view.showPasswordResetError(message);
            } else {
                // Every non-PWD failure, including email sign-in and sign-up, is shown through the
                // external sign-in error display.
                view.showExternalSigninError(message);
            }
        }

        @Override
        public void dropView(SigninView view) {
            // Open dialogs belong to the old view, so their cancel actions are dropped along with
            // it.
            backStack.clear();
            super.dropView(view);
        }

        public void signin() {
            signup = false;
            view.showSignin();
        }

        public void signup() {
            signup = true;
            view.showSignup();
        }

        /**
         * For example, after signin() this pushes emailSigninCancel and animates the sign-in
         * dialog in; after signup() it pushes emailSignupCancel instead. Each branch also records
         * a retention event.
         */
        public void email() {
            if (signup) {
                IgawAdbrix.retention("try_registration");
                backStack.push((Runnable) this::emailSignupCancel);
                view.showSignupDialog(true);
            } else {
                IgawAdbrix.retention("login", "email");
                backStack.push((Runnable) this::emailSigninCancel);
                view.showSigninDialog(true);
            }
        }

        public void emailSigninCancel() {
            // Pops whatever entry is on top, guarded against an empty stack. When called directly
            // rather than through back(), this keeps the stack in step only if this dialog is the
            // top one.
            if (!backStack.isEmpty()) {
                backStack.pop();
            }
            view.hideSigninDialog();
        }

        public void emailSignupCancel() {
            if (!backStack.isEmpty()) {
                backStack.pop();
            }
            view.hideSignupDialog();
        }

        public void emailSigninSubmit(String email, String password, boolean remember) {
            requestSignin(new Signin(email, password, remember));
        }

        /**
         * agreeEmail is sent as the string "true" or "false".
         */
        public void emailSignupSubmit(String email, String password, String passwordConf, boolean agreeTerms, boolean agreeEmail) {
            requestSignup(new Signup(email, password, String.valueOf(agreeEmail)));
        }

        public void facebookSigninSubmit(String uid, String name, String email, String image, String age_range, String gender) {
            externalSignin(new ExternalSignin("facebook", uid, name, email, image, age_range, gender));
        }

        public void kakaoSigninSubmit(long id, String name, String email, String image) {
            // Kakao's numeric id becomes a string uid, so 12345L becomes "12345".
            externalSignin(new ExternalSignin("kakao", String.valueOf(id), name, email, image, "", ""));
        }

        public void googleSigninSubmit(String uid, String name, String email, String image) {
            externalSignin(new ExternalSignin("google", uid, name, email, image, "", ""));
        }

        public void weiboSigninSubmit(String uid, String name, String email, String image) {
            externalSignin(new ExternalSignin("weibo", uid, name, email, image, "", ""));
        }

        public void qqSignInSubmit(String uid, String name, String email, String image) {
            externalSignin(new ExternalSignin("qq", uid, name, email, image, "", ""));
        }

        /**
         * The sign-in dialog is hidden, but its cancel entry stays under the new one, so the stack
         * now holds passwordResetCancel on top of emailSigninCancel.
         */
        public void showPasswordReset() {
            backStack.push((Runnable) this::passwordResetCancel);
            view.hideSigninDialog();
            view.showPasswordResetDialog();
        }

        public void passwordResetSubmit(String email) {
            resetPassword(email);
        }

        public void passwordResetCancel() {
            if (!backStack.isEmpty()) {
                backStack.pop();
            }
            view.hidePasswordResetDialog();
            // Returns to the sign-in dialog without animation, and its emailSigninCancel entry is
            // on top again.
            view.showSigninDialog(false);
        }

        /**
         * Runs the top cancel action without removing it, because the action pops itself. Take
         * email sign-in, then reset, then three backs: the first hides the reset dialog and
         * reshows sign-in, the second hides sign-in, and the third finds the stack empty and
         * dismisses.
         */
        public void back() {
            if (backStack.isEmpty()) {
                view.dismiss();
            } else {
                backStack.peek().run();
            }
        }

        /**
         * Chooses both how the error body is parsed and which error display is used.
         */
        private enum CheckErrorType {
            SIGN, PWD;
        }
    }
}
