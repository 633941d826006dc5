/*
 * Keeps the app's unread notification count in private shared preferences under one key and
 * mirrors it to the launcher icon badge. addBadgeCount and clearBadgeCount each store the new
 * count, broadcast it as the badge and post a NotiEvent on the default EventBus so subscribers can
 * refresh.
 */
package com.calderex.haemukja.ui.noti;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.calderex.haemukja.data.event.NotiEvent;

import de.greenrobot.event.EventBus;

import screwdriver.preference.IntPreference;

public class NotificationUtil {
    public static void iconBadgeCount(Context context, int count) {
        // The count goes out as a broadcast that names this package and LaunchActivity's class,
        // for whatever receiver handles that action; nothing here checks that a receiver exists.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", "com.calderex.haemukja.ui.LaunchActivity");
        intent.putExtra("badge_count", count);
        context.sendBroadcast(intent);
    }

    public static void saveInfoToPreference(Context context, int count) {
        IntPreference intPreference = getIntPreference(context);
        intPreference.set(count);
    }

    public static void deleteInfoFromPreference(Context context) {
        IntPreference intPreference = getIntPreference(context);
        intPreference.delete();
    }

    public static int loadInfoFromPreference(Context context) {
        IntPreference intPreference = getIntPreference(context);
        return intPreference.get();
    }

    private static IntPreference getIntPreference(Context context) {
        SharedPreferences sp = context.getSharedPreferences("haemukja", Context.MODE_PRIVATE);
        IntPreference intPreference = new IntPreference(sp, "noti_count");
        return intPreference;
    }

    public static void addBadgeCount(int delta, Context context) {
        int badge = loadInfoFromPreference(context);
        badge += delta;
        // The stored count never drops below zero: with 2 stored and a delta of -5, the sum -3 is
        // saved as 0.
        if (badge < 0) badge = 0;
        saveInfoToPreference(context, badge);
        iconBadgeCount(context, badge);
        EventBus.getDefault().post(new NotiEvent());
    }

    public static void clearBadgeCount(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted before the count is reset.
        nm.cancelAll();

        saveInfoToPreference(context, 0);
        iconBadgeCount(context, 0);
        EventBus.getDefault().post(new NotiEvent());
    }
}
