package screwdriver.util;

import android.os.Bundle;

import com.calderex.haemukja.HaemukjaApplication;

public class NetworkUtil {
    /**
     * Sends a screen view to the application's analytics; the name is usually the screen's simple
     * class name.
     */
    public static void sendScreenGaEvent(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        HaemukjaApplication.logEvent("screen_view", params);
    }
}
