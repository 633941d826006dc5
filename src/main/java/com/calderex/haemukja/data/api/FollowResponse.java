package com.calderex.haemukja.data.api;

/**
 * Mutable result of a follow or unfollow call.
 */
public class FollowResponse {

    public ResultStatus resultStatus;
    /**
     * Number of people who I follow
     */
    public int followeeCount;
    /**
     * Whether a user follows a target.
      */
    public boolean followStatus;
}
