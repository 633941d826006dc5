package com.calderex.haemukja.data.event;

/**
 * Posted after a story like changes: the post id, whether it is liked and the new count.
 */
public class LikeEvent {
    public final int id;
    public final boolean isLike;
    /**
     * The total after the change, so receivers overwrite rather than adjust their count.
     */
    public final int likeCount;

    public LikeEvent(int id, boolean isLike, int likeCount) {
        this.id = id;
        this.isLike = isLike;
        this.likeCount = likeCount;
    }
}
