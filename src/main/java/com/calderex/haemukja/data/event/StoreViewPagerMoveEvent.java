package com.calderex.haemukja.data.event;

/**
 * Asks the store home to move its pager to the category with this id.
 */
public class StoreViewPagerMoveEvent {
    /**
     * A category id, not a pager position; the store home finds the page.
     */
    public final int id;

    public StoreViewPagerMoveEvent(int id) {
        this.id = id;
    }
}
