package com.calderex.haemukja.ui;

import android.content.Context;
import android.content.Intent;

import com.calderex.haemukja.R;

import screwdriver.util.TrackerUtil;

/**
 * Share chooser that recommends the app itself, with its store page link.
 */
public class AppShareDialog {

    /**
     * Where the share was started, by the type the callers pass: a recipe screen, the
     * notification menu or the settings.
     */
    private static final String[] SOURCES = {"recipe", "notification", "settings"};

    /**
     * linkValue is the recipe id when started from a recipe, else 0; it is only logged.
     */
    public static void start(Context context, int type, int linkValue) {
        // Out-of-range types, negatives included, are logged as "etc" instead of throwing.
        String source = type >= 0 && type < SOURCES.length ? SOURCES[type] : "etc";
        TrackerUtil.clickTrackEvent(context, "share_click", "app", source, linkValue);

        String appName = context.getString(R.string.APP_NAME);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TITLE, appName);
        // The text is the app name, then the store page link for this package, each on its own
        // line.
        shareIntent.putExtra(Intent.EXTRA_TEXT, appName + "\n"
                + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n");
        // The chooser lets the user pick the sharing app each time.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)));
    }
}
