package com.calderex.haemukja.ui.user.event;

/**
 * Posted after a follow or unfollow with the updated follower count.
 */
public class FollowerCountEvent {
    private int followerCount;

    /**
     * The total after the change, not a difference.
     */
    public FollowerCountEvent(int followerCount) {
        this.followerCount = followerCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }
}
