package screwdriver.util;

import android.content.Context;

public final class UIUtil {

    private UIUtil() {
    }

    /**
     * Rounds to the nearest pixel, for example 7dp at density 2.625 gives 18.
     */
    public static int convertDpToPx(Context context, float dp) {
        // Math.round rounds halves up, so 2dp at density 1.25 (2.5) gives 3.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
