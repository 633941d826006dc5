package com.calderex.haemukja.data.event;

/**
 * Asks the home screen to switch to the shopping tab.
 */
public class ShoppingHomeEvent {
}
