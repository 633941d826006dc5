package com.calderex.haemukja.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the detail screens. A missing date gives an empty text.
 */
public class DateTimes {

    /**
     * Day only, e.g. "2018.03.07".
     */
    public static String formatDate(Date date) {
        if (date == null) return "";
        // A formatter per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(date);
    }

    /**
     * Date and time in the default style of the device locale.
     */
    public static String formatDefault(Date date) {
        if (date == null) return "";
        // The date in the default style, the time in the short style.
        return DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.SHORT).format(date);
    }
}
