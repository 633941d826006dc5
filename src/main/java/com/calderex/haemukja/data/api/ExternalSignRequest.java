/*
 * Request body for creating an account from another application's sign-in. The constructor takes
 * the profile values and fills in joinFrom itself.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

/**
 * JSON object describing an account to create from a sign in via another application.
 */
public class ExternalSignRequest {
    public final String provider;
    public final String uid;
    public final String userName;
    public final String email;
    public final String image;
    @SerializedName("join_from") public final String joinFrom;
    public final String age_range;
    public final String gender;

    public ExternalSignRequest(String provider, String uid, String userName, String email, String image, String age_range, String gender) {
        this.provider = provider;
        this.uid = uid;
        this.userName = userName;
        this.email = email;
        this.image = image;
        // Fixed to "android" and sent under the JSON key join_from; callers have no parameter to
        // set it.
        this.joinFrom = "android";
        this.age_range = age_range;
        this.gender = gender;
    }
}
