/*
 * Forwards click events to HaemukjaApplication.logEvent, with an optional numeric value; neither
 * method reads its context argument.
 */
package screwdriver.util;

import android.content.Context;

import com.calderex.haemukja.HaemukjaApplication;

public class TrackerUtil {
    public static void clickTrackEvent(Context context, String screenName, String category, String action) {
        HaemukjaApplication.logEvent(screenName, category, action);
    }

    public static void clickTrackEvent(Context context, String screenName, String category, String action, long value) {
        HaemukjaApplication.logEvent(screenName, category, action, value);
    }
}
