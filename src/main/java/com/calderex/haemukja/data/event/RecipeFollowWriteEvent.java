package com.calderex.haemukja.data.event;

/**
 * Posted after a story that follows a recipe is written, so the recipe screens reload.
 */
public class RecipeFollowWriteEvent {
}
