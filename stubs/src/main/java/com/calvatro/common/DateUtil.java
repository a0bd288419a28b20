// Stand-in for the maker's common library: date helpers (not served by any registry).
package com.calvatro.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;
import org.apache.commons.lang3.time.FastDateFormat;

public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间按给定格式输出
     */
    public static String getCurTimeByFormat(String format) {
        return FastDateFormat.getInstance(format).format(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return FastDateFormat.getInstance(TIME_PATTERN).format(new Date());
    }

    /**
     * 日期加减天数
     */
    public static Date getDateAdd(Date date, int days) {
        return DateUtils.addDays(date, days);
    }

    /**
     * 给 yyyy-MM-dd HH:mm:ss 格式的时间加减分钟，结果同格式。
     * 调用方（库存操作监控）以分钟传入偏移量（beginSubMinutes/endSubMinutes）。
     */
    public static String getDateByAddHour(String dateTime, int minutes) {
        try {
            Date date = new SimpleDateFormat(TIME_PATTERN).parse(dateTime);
            return FastDateFormat.getInstance(TIME_PATTERN).format(DateUtils.addMinutes(date, minutes));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("时间格式错误: " + dateTime, e);
        }
    }

    /**
     * yyyy-MM-dd
     */
    public static String getFormatDate(Date date) {
        return date == null ? null : FastDateFormat.getInstance(DATE_PATTERN).format(date);
    }

    /**
     * 日期加减天数后按给定格式输出
     */
    public static String getFormatDateAdd(Date date, int days, String format) {
        return FastDateFormat.getInstance(format).format(DateUtils.addDays(date, days));
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatTime(Date date) {
        return date == null ? null : FastDateFormat.getInstance(TIME_PATTERN).format(date);
    }

    /**
     * 今天 00:00:00
     */
    public static Date getTodayStart() {
        return DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
    }
}
