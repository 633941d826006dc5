/*
 * Followed users plus a totalCount. The JSON key followings fills the field named following, so
 * renaming the field leaves the key unchanged.
 */
package com.calderex.haemukja.data.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowingResponse {
    @SerializedName("followings") public final List<User> following;
    public final int totalCount;

    public FollowingResponse(List<User> following, int totalCount) {
        this.following = following;
        this.totalCount = totalCount;
    }
}
