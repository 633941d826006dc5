package com.calderex.haemukja.data.event;

/**
 * Posted after a weekly recommendation bookmark changes: its id, whether it is bookmarked and
 * the new count.
 */
public class WeeklyBookMarkEvent {
    public final int id;
    public final boolean isLike;
    /**
     * The bookmark count after the change; ids are weekly recommendation ids, not recipe ids.
     */
    public final int likeCount;

    public WeeklyBookMarkEvent(int id, boolean isLike, int likeCount) {
        this.id = id;
        this.isLike = isLike;
        this.likeCount = likeCount;
    }
}
