package com.calderex.haemukja.ui.search.event;

/**
 * Asks the search lists to reload.
 */
public class SearchReloadEvent {
}
