/*
 * Holds shared SimpleDateFormat pattern strings, the length of one day in milliseconds, and a
 * formatter that tolerates a null date.
 */
package com.quavetia.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String DATE_PATTERN_YMD = "yyyy-MM-dd";

    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String DATE_PATTERN_SLASH = "yyyy/MM/dd";

    public static String DATE_PATTERN_DMY = "dd/MM/yyyy";

    public static String YEAR_MONTH_PATTERN = "yyyy-MM";

    public static String DATE_TIME_PATTERN_DMY = "dd/MM/yyyy  HH:mm:ss";

    public static String DATE_TIME_PATTERN_MINUTE = "yyyy-MM-dd HH:mm";

    public static String MONTH_DAY_TIME_PATTERN = "MM-dd  HH:mm";

    public static String MONTH_DAY_PATTERN = "MM/dd";

    public static String TIME_PATTERN_SECONDS = "HH:mm:ss";

    public static String TIME_PATTERN = "HH:mm";

    public static String DAY_PATTERN = "dd";

    public static String MINUTE_PATTERN = "mm";

    public static String MONTH_PATTERN = "MM";

    public static String YEAR_PATTERN = "yyyy";


    public static String format(Date date, String format) {
        // A null date yields a single space, not null; otherwise each call builds a fresh
        // SimpleDateFormat with the default locale, so callers never share a formatter.
        return null == date ? " " : new SimpleDateFormat(format).format(date);
    }

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms.
     */
    public static Long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24L;
}
