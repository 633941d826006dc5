/*
 * Defines the contract between the password-change screen and its presenter, and holds the
 * presenter itself. Each change request becomes one API call, run on a new thread and delivered on
 * the Android main thread. A successful response makes the view show success and close. A failed
 * response or a stream error leaves the screen open with an error message.
 */
package com.calderex.haemukja.ui.settings;

import com.calderex.haemukja.data.api.ChangePasswordResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public interface PasswordChangeView extends NewPassiveView {

    void dismiss();
    void reset();
    void showSuccess();
    void showError();


    class Presenter extends NewPassiveView.Presenter<PasswordChangeView> {

        private final HaemukjaApi haemukjaApi;

        public Presenter(HaemukjaApi haemukjaApi) {
            this.haemukjaApi = haemukjaApi;
        }

        @Override
        public void takeView(PasswordChangeView view) {
            super.takeView(view);

        }

        /**
         * Clears the view's fields, so a view must already be attached through takeView.
         */
        public void load() {

            view.reset();

        }


        public void back() {

            view.dismiss();

        }

        /**
         * Immutable holder for the three values of one request, built by changePassword.
         */
        static class ChangePassword {
            final String oldPassword;
            final String newPassword;
            final String newPasswordConfirm;

            ChangePassword(String oldPassword, String newPassword, String newPasswordConfirm) {
                this.oldPassword = oldPassword;
                this.newPassword = newPassword;
                this.newPasswordConfirm = newPasswordConfirm;
            }
        }

        public void changePassword(String oldPassword, String newPassword, String newPasswordConfirm) {

            passwordChange(new ChangePassword(oldPassword, newPassword, newPasswordConfirm));

        }

        public void passwordChange(ChangePassword password) {

            Observable<ChangePasswordResponse> api =
                    haemukjaApi.changePassword(
                            password.oldPassword, password.newPassword, password.newPasswordConfirm
                    );

            // subscribeOn runs the call on a fresh thread and observeOn brings results back to the
            // main thread, so the view methods below run on the UI thread. The disposable is kept
            // in the inherited subscriptions.
            subscriptions.add(
                    api
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(response -> {

                                        // success is the server's verdict. A false value is
                                        // reported to the user the same way as a transport error.
                                        if (response.success) {
                                            view.showSuccess();
                                            view.dismiss();
                                        } else {
                                            view.showError();
                                        }

                                    },

                                    error -> {
                                        error.printStackTrace();
                                        view.showError();

                                    }));
        }

        @Override
        public void dropView(PasswordChangeView view) {
            super.dropView(view);
        }


    }
}
