// Stand-in for Facebook app events: the event and parameter names the app logs under.
package com.facebook.appevents;

public final class AppEventsConstants {
    /**
     * The Facebook SDK's names carry an fb_ prefix.
     */
    public static final String EVENT_NAME_INITIATED_CHECKOUT = "initiated_checkout";
    public static final String EVENT_PARAM_CONTENT_ID = "content_id";
    public static final String EVENT_PARAM_CONTENT_TYPE = "content_type";
    public static final String EVENT_PARAM_NUM_ITEMS = "num_items";
    public static final String EVENT_PARAM_CURRENCY = "currency";

    private AppEventsConstants() {
    }
}
