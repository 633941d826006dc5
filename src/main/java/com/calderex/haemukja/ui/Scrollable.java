package com.calderex.haemukja.ui;

/**
 * A list view that reports how far its content has been scrolled.
 */
public interface Scrollable {
    /**
     * The vertical distance the content has moved, for callers that follow the scroll.
     */
    int getScrollOffsetY();
}
