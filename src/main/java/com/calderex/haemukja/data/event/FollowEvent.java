package com.calderex.haemukja.data.event;

/**
 * Posted after the user follows or unfollows another user.
 */
public class FollowEvent {
    public final int id;
    /**
     * The new state: true after a follow, false after an unfollow.
     */
    public final boolean isFollow;

    public FollowEvent(int id, boolean isFollow) {
        this.id = id;
        this.isFollow = isFollow;
    }
}
