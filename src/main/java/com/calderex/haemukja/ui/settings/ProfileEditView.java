/*
 * Defines the contract for the profile-edit screen and the presenter that loads, checks and saves
 * the signed-in user's profile through the API. Every API call subscribes on a new thread,
 * delivers on the Android main thread and keeps its disposable in the inherited subscriptions.
 * Results come back through the view callbacks declared here. The presenter caches the fetched
 * user in its public user field. getMe fills it, image uploads change its avatar, and a profile
 * update replaces it and also hands it to HaemukjaAuth. The upload paths call user.setAvatar, so
 * they expect a user to be cached first.
 */
package com.calderex.haemukja.ui.settings;

import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.CheckNicknameResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.ResultStatus;
import com.calderex.haemukja.data.api.UpdateProfileResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.api.UserResultStatus;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Callbacks the presenter invokes from main-thread handlers. The available/unavailable pairs
 * report the server's answer for the nickname and email checks.
 */
public interface ProfileEditView extends NewPassiveView {
    public void showLoading();
    public void hideLoading();
    public void showLoadingRetry();
    public void showSuccess();
    public void showUserInfo();
    /**
     * Receives the avatar value from the server's response, not the local file path.
     */
    public void uploadProfileImageSuccess(String url);
    public void uploadProfileImageFail();
    public void availableNickname();
    public void unavailableNickname();
    public void availableEmail();
    public void unavailableEmail();

    class Presenter extends NewPassiveView.Presenter<ProfileEditView> {
        private final HaemukjaApi haemukjaApi;
        private final HaemukjaAuth haemukjaAuth;

        /**
         * Null until getMe or updateProfileUserInfo succeeds, and replaced wholesale on each later
         * success of those calls.
         */
        public User user;

        public Presenter(HaemukjaApi haemukjaApi, HaemukjaAuth haemukjaAuth) {
            this.haemukjaApi = haemukjaApi;
            this.haemukjaAuth = haemukjaAuth;
        }

        @Override
        public void takeView(ProfileEditView view) {
            super.takeView(view);
        }

        @Override
        public void dropView(ProfileEditView view) {
            super.dropView(view);
        }

        /**
         * Shows loading and fetches the current user. On error the stack trace is printed, loading
         * is hidden and the retry view is shown.
         */
        public void getMe() {
            view.showLoading();
            Observable<UserResultStatus> api =
                    haemukjaApi.getMe4();
            subscriptions.add(
                    api.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .subscribe(
                                    response -> {
                                        // Cached before showUserInfo is called, because that
                                        // callback carries no argument.
                                        user = response.resultData.user;
                                        view.showUserInfo();
                                        view.hideLoading();
                                    },
                                    error -> {
                                        error.printStackTrace();
                                        view.hideLoading();
                                        view.showLoadingRetry();
                                    }
                            )
            );
        }

        /**
         * Sends the file as a multipart part named user[image_file], with the file's own name and
         * mimeType as its content type. A success response updates the cached user's avatar and
         * tells the view. A false success reports failure. A stream error is only printed, so the
         * view is not told and no loading state changes.
         */
        public void uploadProfileImage(String mimeType, File file) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("user[image_file]", file.getName(), RequestBody.create(MediaType.parse(mimeType), file));

            Observable<UpdateProfileResponse> api =
                    haemukjaApi.updateMeProfile(body);

            subscriptions.add(
                    api.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())

                            .subscribe(response -> {

                                if (response.success) {
                                    // Requires a cached user from getMe or updateProfileUserInfo.
                                    // A null user makes this line throw before the view is told.
                                    user.setAvatar(response.user.avatar);
                                    view.uploadProfileImageSuccess(response.user.avatar);
                                }else {
                                    view.uploadProfileImageFail();
                                }

                            },

                                    error -> {
                                        error.printStackTrace();
                                    }
                            )
            );


        }

        /**
         * Same request and callbacks as uploadProfileImage, but the caller supplies the part body.
         * file is used only for its name; its content is not read here.
         */
        public void saveProfile(RequestBody requestBody, File file) {
            MultipartBody.Part body = MultipartBody.Part.createFormData("user[image_file]", file.getName(), requestBody);

            Observable<UpdateProfileResponse> api =
                    haemukjaApi.updateMeProfile(body);

            subscriptions.add(
                    api.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())

                            .subscribe(response -> {

                                if (response.success) {
                                    user.setAvatar(response.user.avatar);
                                    view.uploadProfileImageSuccess(response.user.avatar);
                                }else {
                                    view.uploadProfileImageFail();
                                }

                            },

                                    error -> {
                                        error.printStackTrace();
                                    }
                            )
            );
        }

        public void checkNickName(String nickName) {
            // Errors are only printed, so on failure neither nickname callback runs.
            Observable<CheckNicknameResponse> api =
                    haemukjaApi.checkNickname(nickName, "");
            subscriptions.add(
                    api.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())

                            .subscribe(response -> {
                                if (response.result) {
                                    view.availableNickname();
                                } else {
                                    view.unavailableNickname();
                                }

                            },

                                    error -> {
                                        error.printStackTrace();

                                    }
                            )
            );
        }

        /**
         * Hides loading on both outcomes but does not show it itself.
         */
        public void checkEmail(String email) {
            Observable<ResultStatus> api =
                    haemukjaApi.checkEmail(email);

            subscriptions.add(
                    api.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .doOnError(error -> {
                                view.hideLoading();
                            })

                            .subscribe(response -> {
                                view.hideLoading();
                                if (response.success) {
                                    view.availableEmail();
                                } else {
                                    view.unavailableEmail();
                                }

                            },

                                    error -> {
                                        error.printStackTrace();

                                    }
                            )
            );
        }

        /**
         * Field values of one profile update. The snake_case names mirror the form keys in
         * toRequestMap.
         */
        static class UpdateProfile {
            final String name;
            final String introduction;
            final String blog;
            final String nickname;
            final String commerce_name;
            final String typed_email;
            final String phone;
            final String gender;
            final String birthday;
            final Boolean commerce_agree_email;
            final Boolean commerce_agree_sms;

            public UpdateProfile(String name, String introduction, String blog, String nickname, String commerce_name, String typed_email, String phone, String gender, String birthday, Boolean commerce_agree_email, Boolean commerce_agree_sms) {
                this.name = name;
                this.introduction = introduction;
                this.blog = blog;
                this.nickname = nickname;
                this.commerce_name = commerce_name;
                this.typed_email = typed_email;
                this.phone = phone;
                this.gender = gender;
                this.birthday = birthday;
                this.commerce_agree_email = commerce_agree_email;
                this.commerce_agree_sms = commerce_agree_sms;
            }

            /**
             * Turns each of the eleven fields into a text/plain part keyed user[<field>]. The keys
             * are distinct, so no entry overwrites another. Booleans are sent as their toString:
             * for example, commerce_agree_sms = false becomes the text false under
             * user[commerce_agree_sms]. A null Boolean throws NullPointerException here.
             */
            public Map<String, RequestBody> toRequestMap() {
                Map<String, RequestBody> stringRequestBodyMap = new HashMap<>();
                MediaType formData = MediaType.parse("text/plain");
                stringRequestBodyMap.put("user[name]", RequestBody.create(formData, name));
                stringRequestBodyMap.put("user[introduction]", RequestBody.create(formData, introduction));
                stringRequestBodyMap.put("user[blog]", RequestBody.create(formData, blog));
                stringRequestBodyMap.put("user[nickname]", RequestBody.create(formData, nickname));
                stringRequestBodyMap.put("user[commerce_name]", RequestBody.create(formData, commerce_name));
                stringRequestBodyMap.put("user[typed_email]", RequestBody.create(formData, typed_email));
                stringRequestBodyMap.put("user[phone]", RequestBody.create(formData, phone));
                stringRequestBodyMap.put("user[gender]", RequestBody.create(formData, gender));
                stringRequestBodyMap.put("user[birthday]", RequestBody.create(formData, birthday));
                stringRequestBodyMap.put("user[commerce_agree_email]", RequestBody.create(formData, commerce_agree_email.toString()));
                stringRequestBodyMap.put("user[commerce_agree_sms]", RequestBody.create(formData, commerce_agree_sms.toString()));
                return stringRequestBodyMap;
            }
        }

        /**
         * Loading is shown on subscribe, then hidden by doOnError on failure or by the success
         * handler. On success the server's user replaces the cached one and is stored in
         * HaemukjaAuth before success is shown. On error only the trace is printed, so showSuccess
         * is not called and user is unchanged.
         */
        public void updateProfileUserInfo(UpdateProfile updateProfile) {
            Observable<UserResultStatus> api =
                    haemukjaApi.updateMe4(updateProfile.toRequestMap());
            subscriptions.add(
                    api.observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.newThread())
                            .doOnSubscribe(disposable -> view.showLoading())
                            .doOnError(error -> {
                                view.hideLoading();
                            })

                            .subscribe(response -> {
                                user = response.resultData.user;
                                // Hands the updated user to HaemukjaAuth too, so both hold the
                                // same object.
                                haemukjaAuth.setUser(user);
                                view.hideLoading();
                                view.showSuccess();

                            },

                                    error -> {
                                        error.printStackTrace();
                                    }
                            )
            );
        }
    }
}
