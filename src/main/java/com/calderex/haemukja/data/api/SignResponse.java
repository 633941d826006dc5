/*
 * Immutable sign-in or sign-up result, where success and error are strings rather than booleans,
 * plus a user token and email.
 */
package com.calderex.haemukja.data.api;

public class SignResponse {

    public final String success;
    public final String error;
    public final String userToken;
    public final String userEmail;

    public SignResponse(String success, String error, String userToken, String userEmail) {
        this.success = success;
        this.error = error;
        this.userToken = userToken;
        this.userEmail = userEmail;
    }
}
