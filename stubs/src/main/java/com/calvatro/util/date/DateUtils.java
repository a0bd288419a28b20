// Stand-in for the maker's util library: date formatting and day bounds (not served by any registry).
package com.calvatro.util.date;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * yyyy-MM-dd HH:mm:ss；null 返回 null
     */
    public static String date2Str(Date date) {
        return date2Str(date, DATE_TIME);
    }

    public static String date2Str(Date date, String pattern) {
        return date == null ? null : FastDateFormat.getInstance(pattern).format(date);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss，格式不符时抛 IllegalArgumentException
     */
    public static Date parse2DateTime(String text) {
        return DateFormat.DATE_DASH_TIME_COLON.parse(text);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd，都不符时抛 IllegalArgumentException
     */
    public static Date str2Date(String text) {
        Date date = DateFormat.tryParse(text);
        if (date == null) {
            throw new IllegalArgumentException("无法解析日期: " + text);
        }
        return date;
    }

    /**
     * 当天 00:00:00.000
     */
    public static Date getDayBegin(Date date) {
        return org.apache.commons.lang3.time.DateUtils.truncate(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 当天 23:59:59.999
     */
    public static Date getDayEnd(Date date) {
        return new Date(org.apache.commons.lang3.time.DateUtils.ceiling(date, Calendar.DAY_OF_MONTH).getTime() - 1);
    }
}
