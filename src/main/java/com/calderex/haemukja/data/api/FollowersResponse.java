/*
 * List of follower users together with a totalCount from the response, kept separately from the
 * list's own size.
 */
package com.calderex.haemukja.data.api;

import java.util.List;

public class FollowersResponse {
    public final List<User> followers;
    public final int totalCount;

    public FollowersResponse(List<User> followers, int totalCount) {
        this.followers = followers;
        this.totalCount = totalCount;
    }
}
