package com.calderex.haemukja.data.event;

/**
 * Posted after a recipe is viewed: the recipe id and its new view count.
 */
public class ViewCountEvent {
    public final int id;
    /**
     * The count after this view, so receivers replace rather than increment it.
     */
    public final int viewCount;

    public ViewCountEvent(int id, int viewCount) {
        this.id = id;
        this.viewCount = viewCount;
    }
}
