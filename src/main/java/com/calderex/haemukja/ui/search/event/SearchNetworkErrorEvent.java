package com.calderex.haemukja.ui.search.event;

/**
 * Posted when a search request fails on the network.
 */
public class SearchNetworkErrorEvent {
}
