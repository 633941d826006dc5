package screwdriver.util;

import android.content.Context;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Height of the display in pixels as the resources see it, which excludes the navigation bar
     * on most devices.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
