package com.calderex.haemukja.ui.recipe.event;

/**
 * Posted with the measured height of the recipe front content.
 */
public class ViewHeightEvent {
    /**
     * Final, so every receiver of one event sees the same height.
     */
    public final int height;

    public ViewHeightEvent(int height) {
        this.height = height;
    }
}
