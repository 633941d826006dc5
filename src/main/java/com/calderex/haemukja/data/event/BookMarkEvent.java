package com.calderex.haemukja.data.event;

/**
 * Posted after a recipe bookmark changes: the recipe id, whether it is bookmarked and the new
 * count.
 */
public class BookMarkEvent {
    public final int id;
    public final boolean isLike;
    /**
     * The count after the change; receivers replace their shown count rather than adjusting it.
     */
    public final int likeCount;

    public BookMarkEvent(int id, boolean isLike, int likeCount) {
        this.id = id;
        this.isLike = isLike;
        this.likeCount = likeCount;
    }
}
