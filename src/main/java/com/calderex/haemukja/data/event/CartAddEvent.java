package com.calderex.haemukja.data.event;

/**
 * Posted when the number of items in the store cart changes.
 */
public class CartAddEvent {
    /**
     * The cart's new total count, not the number just added.
     */
    public final int count;

    public CartAddEvent(int count) {
        this.count = count;
    }
}
