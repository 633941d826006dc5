/*
 * Builds a sign-up request body from an email, a password and a commerce email agreement value.
 * The constructor splits these into a nested user object and an extra-info object.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

public class SignRequest {

    public final User user;

    public final UserExtraInfo userExtraInfo;

    public SignRequest(String email, String password, String commerceAgreeEmail) {
        this.user = new User(email, password);
        this.userExtraInfo = new UserExtraInfo(commerceAgreeEmail);
    }

    public static class User {
        public final String email;
        public final String password;
        public final String passwordConfirmation;
        @SerializedName("join_from")
        public final String joinFrom;

        public User(String email, String password) {
            this.email = email;
            this.password = password;
            // The confirmation is always set to the same password, so the two never differ.
            this.passwordConfirmation = password;
            // Every request built here reports "android" as its origin, sent under the join_from
            // key.
            this.joinFrom = "android";
        }
    }

    public static class UserExtraInfo {

        public final String commerceAgreeEmail;

        public UserExtraInfo(String commerceAgreeEmail) {
            this.commerceAgreeEmail = commerceAgreeEmail;
        }
    }
}
