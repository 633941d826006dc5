/*
 * Immutable result of a profile update: whether it succeeded and the User returned with it.
 */
package com.calderex.haemukja.data.api;

public class UpdateProfileResponse {

    public UpdateProfileResponse(boolean success,
        final User user) {
        this.success = success;
        this.user = user;
    }

    public final boolean success;
    public final User user;
}
