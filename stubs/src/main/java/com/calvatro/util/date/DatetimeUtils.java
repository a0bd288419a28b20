// Stand-in for the maker's util library: date arithmetic (not served by any registry).
package com.calvatro.util.date;

import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class DatetimeUtils {

    public static Date addMinute(Date date, int minutes) {
        return DateUtils.addMinutes(date, minutes);
    }

    public static Date addDate(Date date, int days) {
        return DateUtils.addDays(date, days);
    }

    public static String formatDate(Date date, String pattern) {
        return date == null ? null : FastDateFormat.getInstance(pattern).format(date);
    }
}
