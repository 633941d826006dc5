/*
 * Formats time: elapsed time as localized relative phrases, seconds as m:ss, and the current hour
 * as a meal-time topic string.
 */
package screwdriver.util;

import android.content.Context;

import com.calderex.haemukja.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 시간관련 유틸 클래스
 * <p>
 * 시간관련 기능 모으는 용도
 * </p>
 *
 */
public class TimeUtil {
    /**
     * These constants are counts of seconds, not milliseconds, because they are compared against a
     * difference in seconds.
     */
    private static final int MINUTE_MILLIS = 60;
    private static final int HOUR_MILLIS = 60 * 60;
    private static final int DAY_MILLIS = 24 * 60 * 60;

    public static String getTimeAgo(long time, Context ctx) {
        Long nowTimeL = System.currentTimeMillis();
        int nowTime = (int) (nowTimeL / 1000);
        int orgTime = (int) (time / 1000);
        int diff = nowTime - orgTime;
        // A future time gives a negative diff and lands here; a diff of 150 s skips to the minutes
        // branch and gives "2" plus the minutes suffix.
        if (diff <= MINUTE_MILLIS) {
            return ctx.getString(R.string.time_justnow);
        } else if (diff < 60 * 2) {
            return ctx.getString(R.string.time_one_minute_ago);
        } else if (diff < MINUTE_MILLIS * 50) {
            return diff / 60 + ctx.getString(R.string.time_minutes_ago);
        } else if (diff < 90 * 60) {
            return ctx.getString(R.string.time_one_hour_ago);
        } else if (diff < DAY_MILLIS) {
            return diff / HOUR_MILLIS + ctx.getString(R.string.time_hours_ago);
        } else if (diff < 24 * 60 * 60 * 2) {
            return ctx.getString(R.string.time_yesterday);
        } else {
            return diff / DAY_MILLIS + ctx.getString(R.string.time_days_ago);
        }
    }

    public static String seekTimeToString(int seek) {
        int minute = seek / 60;
        // For example, 125 gives "2:05".
        return String.format(Locale.US, "%d:%02d", minute, seek - minute * 60);
    }

    public static String getCurrentTimeFilter() {
        StringBuilder topic = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // Uses the device's time zone: 2–8 gives morning, 9–14 gives launch, 15–19 gives dinner,
        // and 20–1 gives night.
        if(currentHour >= 2 && currentHour < 9) {
            topic.append("morning");
        } else if(currentHour >= 9 && currentHour < 15) {
            topic.append("launch");
        } else if(currentHour >= 15 && currentHour < 20) {
            topic.append("dinner");
        } else {
            topic.append("night");
        }

        return topic.toString();
    }
}
