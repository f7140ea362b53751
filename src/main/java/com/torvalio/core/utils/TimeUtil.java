/*
 * Converts between date strings and millisecond timestamps carried as strings. Each call uses a
 * new China-locale SimpleDateFormat in the default time zone. Parse failures give an empty string,
 * and formatting needs createTime to be a decimal number.
 */
package com.torvalio.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    public static String getNowDate(String pattern) {
        return getStringTime(pattern, new Date());
    }

    public static String getStringTime(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd" (local time) to its timestamp in milliseconds, as a string.
     */
    public static String dateToStamp(String date) {
        return stamp("yyyy-MM-dd", date);
    }

    /**
     * "HH:mm-HH:mm" to the timestamps (milliseconds, "HH:mm" parsed on 1970-01-01 local time) of
     * its start [0] and end [1].
     */
    public static String[] dateToStamp2(String span) {
        // For example, "08:00-18:30" gives ["08:00","18:30"]; with no dash, both entries come from
        // the same text.
        String[] parts = span.split("-");
        return new String[]{stamp("HH:mm", parts[0].trim()), stamp("HH:mm", parts[parts.length - 1].trim())};
    }

    /**
     * createTime (timestamp in milliseconds) as "yyyy-MM-dd HH:mm".
     */
    public static String getStringTime(String createTime) {
        return format("yyyy-MM-dd HH:mm", createTime);
    }

    /**
     * createTime (timestamp in milliseconds) as "yyyy-MM-dd".
     */
    public static String getStringDate(String createTime) {
        return format("yyyy-MM-dd", createTime);
    }

    private static String stamp(String pattern, String text) {
        try {
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime());
        } catch (ParseException e) {
            // Only ParseException lands here, so a bad string yields "" instead of a number.
            return "";
        }
    }

    private static String format(String pattern, String createTime) {
        // Long.parseLong throws NumberFormatException for null or non-digit text, and nothing here
        // catches it.
        return getStringTime(pattern, new Date(Long.parseLong(createTime)));
    }
}
