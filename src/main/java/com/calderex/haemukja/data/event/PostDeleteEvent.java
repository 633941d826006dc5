package com.calderex.haemukja.data.event;

/**
 * Posted after a story post is deleted.
 */
public class PostDeleteEvent {
    /**
     * Only the id travels, since the post is already deleted when this is posted.
     */
    public final int postId;

    public PostDeleteEvent(int postId) {
        this.postId = postId;
    }
}
