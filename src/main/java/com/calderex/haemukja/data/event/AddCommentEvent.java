package com.calderex.haemukja.data.event;

/**
 * Posted after a comment is added: the post id and its new comment count.
 */
public class AddCommentEvent {
    public final int id;
    /**
     * The count after the add, so receivers set it rather than add one.
     */
    public final int commentCount;

    public AddCommentEvent(int id, int commentCount) {
        this.id = id;
        this.commentCount = commentCount;
    }
}
