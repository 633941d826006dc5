/*
 * Reports whether a password change succeeded, with an error string for the failure case.
 */
package com.calderex.haemukja.data.api;

public class ChangePasswordResponse {
    public final boolean success;
    public final String error;

    public ChangePasswordResponse(boolean success, String error) {
        this.success = success;
        this.error = error;
    }
}
