/*
 * Converts between dates, calendars and strings in the fixed patterns declared below, and derives
 * boundary dates such as day ends, month and week ends, ten-day periods and offsets. Most helpers
 * build a fresh SimpleDateFormat or Calendar per call, so no formatter or calendar is shared
 * between threads. Helpers such as nowMaxDate and beforeDate format a date to yyyy-MM-dd, append a
 * fixed clock time and reparse it. Failures are reported differently by method: str2Date logs and
 * returns null, StringToDate and daysBetween propagate ParseException, and the getDateStr methods
 * wrap any exception in a business exception.
 */
package com.calvatro.oms.backend.util;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    public static final String DEFAULT_DATE_MONTH_PATTERN = "yyyy-MM";

    public static final String DEFAULT_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static final String DEFAULT_DATEHOURMIN_PATTERN = "yyyy-MM-dd HH:mm";

    public static final String DEFAULT_DATETIME_PATTERN_TRIM = "yyyyMMddHHmmss";

    public static final String DEFAULT_TIMESTAMP_PATTERN = "HH:mm:ss";

    public static final String YYYYMMDD = "YYYYMMdd";

    /**
     * Each of these three suffixes begins with a space, so appending one to a yyyy-MM-dd string
     * yields text that DEFAULT_DATETIME_PATTERN parses.
     */
    public static final String MAX_DATE = " 23:59:59";

    public static final String BEFORE_DATE = " 08:00:01";

    public static final String AFTER_DATE = " 08:00:00";

    /**
     * Parses through the shared date library, moves to the start of that day and formats with
     * DEFAULT_DATETIME_PATTERN. Any exception from either step is rethrown as business error
     * 001402 carrying the input string.
     */
    public static String getDateStrBegin(String dateStr) {
        try {
            Date date = com.calvatro.util.date.DateUtils.str2Date(dateStr);
            return time2Str(com.calvatro.util.date.DateUtils.getDayBegin(date));
        } catch (Exception e) {
            throw OdyExceptionFactory.businessException(e, "001402", new Object[]{dateStr});
        }
    }
    
    /**
     * Same flow as getDateStrBegin, but moves to the end of the day instead.
     */
    public static String getDateStrEnd(String dateStr) {
        try {
            Date date = com.calvatro.util.date.DateUtils.str2Date(dateStr);
            return time2Str(com.calvatro.util.date.DateUtils.getDayEnd(date));
        } catch (Exception e) {
            throw OdyExceptionFactory.businessException(e, "001402", new Object[]{dateStr});
        }
    }

    public static Date nowDate() {
        return new Date(System.currentTimeMillis());
    }

    public static Timestamp nowTime() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static String date2Str(Date date) {
        return date2Str(date, DEFAULT_DATE_PATTERN);
    }

    public static String time2Str(Date date) {
        return date2Str(date, DEFAULT_DATETIME_PATTERN);
    }

    /**
     * A null date yields an empty string rather than an exception. A new formatter is built per
     * call because SimpleDateFormat is not thread-safe.
     */
    public static String date2Str(Date date, String pattern) {
        if (date == null)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static Date str2Date(String value) {
        return str2Date(value, DEFAULT_DATE_PATTERN);
    }

    public static Date str2Time(String value) {
        return str2Date(value, DEFAULT_DATETIME_PATTERN);
    }

    public static Date str2DateTrim(String value) {
        return str2Date(value, DEFAULT_DATETIME_PATTERN_TRIM);
    }

    public static Date str2HourMin(String value) {
        return str2Date(value, DEFAULT_DATEHOURMIN_PATTERN);
    }

    /**
     * Returns null both for a null value and for text the pattern cannot parse, logging the
     * ParseException in the second case, so callers must null-check. Parsing is lenient by
     * SimpleDateFormat's default, so out-of-range fields roll over instead of failing.
     */
    public static Date str2Date(String value, String pattern) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return new Date(sdf.parse(value).getTime());
        } catch (ParseException e) {
            OdyExceptionFactory.log(e);
            return null;
        }
    }

    public static Date addDay(Date date, int days) throws ParseException {
        return addTime(date, Calendar.DATE, days);
    }

    /**
     * Drops the time of day by a format-and-parse round trip through yyyy-MM-dd, giving midnight
     * of the same day in the default time zone.
     */
    public static Date dateFormatDate(Date date) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        return sdf.parse(sdf.format(date));
    }

    /**
     * Calendar.add carries into larger fields, e.g. adding one day to the 31st of a 31-day month
     * lands on the 1st of the next month.
     */
    public static Date addTime(Date date, int type, int num) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(type, num);
        return cal.getTime();
    }

    /**
     * Elapsed whole seconds since date pick the label: under 60 gives 刚刚, under 3600 whole
     * minutes, under 86400 whole hours, and under 259200 (three days) 昨天 or 前天 plus HH:mm:ss.
     * Anything older keeps the full datetime. Example: 90000 s gives d = 1, so 昨天 followed by the
     * clock time. A date in the future makes n negative and so lands in the 刚刚 branch.
     */
    public static String getRelTime(Date date) {
        long n = (System.currentTimeMillis() - date.getTime()) / 1000;
        String rval = date2Str(date, DEFAULT_TIMESTAMP_PATTERN);
        String val = time2Str(date);
        if (n < 60) {
            val = "刚刚";
        } else if (n < 3600) {
            long min = n / 60;
            val = min + "分钟前";
        } else if (n < 86400) {
            long h = n / 3600;
            val = h + "小时前";
        } else if (n < 259200) {
            long d = n / 86400;
            if (d == 1L) {
                val = "昨天" + rval;
            } else {
                val = "前天" + rval;
            }
        }
        return val;
    }

    /**
     * Builds the last second of the same day as text, the yyyy-MM-dd part plus 23:59:59, then
     * reparses it. A null date produces unparsable text, so the result is null.
     */
    public static Date nowMaxDate(Date date) {
        String d = date2Str(date) + MAX_DATE;
        return str2Time(d);
    }

    /**
     * Returns 08:00:01 of the previous day. Together with afterDate, which returns 08:00:00 of the
     * given day, it bounds a span one second short of 24 hours.
     */
    public static Date beforeDate(Date date) throws ParseException {
        String d = date2Str(addDay(date, -1)) + BEFORE_DATE;
        return str2Time(d);
    }

    public static Date afterDate(Date date) {
        String d = date2Str(date) + AFTER_DATE;
        return str2Time(d);
    }

    /**
     * The label uses the absolute distance between date and now, so past and future dates read
     * alike. That distance is split into days, remaining hours and minutes; e.g. 93780 s becomes
     * 1天2小时3分, and the day part is omitted when it is zero.
     */
    public static String getRetainDate(Date date) {
        long n = (date.getTime() - nowDate().getTime()) / 3600 / 1000;
        String v = n + " 小时";
        long interval = (nowDate().getTime() - date.getTime()) / 1000;
        interval = Math.abs(interval);//取消刚过期出现负数
        long day = interval / (24 * 3600);
        long hour = interval % (24 * 3600) / 3600;
        long minute = interval % 3600 / 60;
        v = hour + "小时" + minute + "分";
        if (day > 0) {
            v = day + "天" + v;
        }
        return v;
    }


    /**
     * Breaks a count of seconds into units by magnitude: below 60 only seconds, below 3600 minutes
     * plus any leftover seconds, otherwise hours with nonzero minutes and seconds appended. For
     * example, -3725 gives 1小时2分5秒, and zero falls into the first branch and prints 1秒.
     */
    public static String getTimesView(long times) {
        boolean b = times > 0;
        times = Math.abs(times) * 1000;
        if (times < 1000) {
            return (b ? "-" : "") + "1秒";
        }
        int seconds = Long.valueOf(times / 1000).intValue();
        if (seconds < 60) {
            return (b ? "-" : "") + seconds + "秒";
        }
        int minutes = seconds / 60;
        int tmp = seconds % 60;
        if (minutes < 60) {
            return (b ? "-" : "") + minutes + "分" + (tmp > 0 ? tmp + "秒" : "");
        }
        int hours = seconds / 3600;
        minutes = seconds % 3600 / 60;
        tmp = seconds % 60;
        return (b ? "-" : "") + hours + "小时" + (minutes > 0 ? minutes + "分" : "") + (tmp > 0 ? tmp + "秒" : "");
    }

    /**
     * Sets the day to 1 and then rolls it back by one. Roll wraps within the same month without
     * touching month or year, so the result is that month's last day, e.g. the 29th for February
     * of a leap year. The work is done on a copy, so the caller's Calendar is untouched.
     */
    public static Calendar getLastDayOfMonth(Calendar c) {
        Calendar c2 = cloneCalendar(c);
        c2.set(Calendar.DATE, 1);
        c2.roll(Calendar.DATE, -1);
        return c2;
    }

    /**
     * 返回d对应月份的最后一天
     */
    public static Date getLastDayOfMonth(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return getLastDayOfMonth(calendar).getTime();
    }

    /**
     * Uses the same wrap-around trick on DAY_OF_WEEK: setting it to 1 (Calendar.SUNDAY) and then
     * rolling back one gives day 7, Saturday, within the same week as the copied Calendar defines
     * it.
     */
    public static Calendar getLastDayOfWeek(Calendar c) {
        Calendar c2 = cloneCalendar(c);
        c2.set(Calendar.DAY_OF_WEEK, 1);
        c2.roll(Calendar.DAY_OF_WEEK, -1);
        return c2;
    }

    /**
     * 返回d对应周的最后一天
     */
    public static Date getLastDayOfWeek(Date d) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return getLastDayOfWeek(calendar).getTime();
    }

    public static Calendar getLastDayOfQuarter(Calendar c) {
        Calendar c2 = cloneCalendar(c);
        return c2;
    }

    public static int getDay(Date date) {
        return getInteger(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns 0 for a null date instead of throwing; getXun relies on this.
     */
    private static int getInteger(Date date, int dateType) {
        int num = 0;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            num = calendar.get(dateType);
        }
        return num;
    }


    /**
     * Copies only the instant into a Calendar created with the default time zone and locale, so
     * the source's time zone, first day of week and leniency are not carried over.
     */
    public static Calendar cloneCalendar(Calendar c) {
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(c.getTimeInMillis());
        return c2;
    }


    public static String calendar2Str(Calendar c) {
        // Calendar.MONTH is zero-based, hence the +1. fixDate pads single digits, so month 3 and
        // day 7 become -03-07 after the year.
        int month = c.get(Calendar.MONTH) + 1;
        String s = c.get(Calendar.YEAR) + "-" + fixDate(month) + "-"
                + fixDate(c.get(Calendar.DAY_OF_MONTH));

        return s;
    }

    public static String fixDate(int val) {
        if (val < 10)
            return "0" + val;
        return "" + val;
    }

    /**
     * 将时间转为 字符串
     */
    public static String DateToString(Date date, String formatPattern) {
        // Unlike date2Str, any exception thrown while formatting is logged and an empty string is
        // returned instead of propagating.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
        String dateStr = "";
        try {
            dateStr = dateFormat.format(date);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
        }
        return dateStr;
    }

    /**
     * 字符串转为时间
     *
     * @throws ParseException
     */
    public static Date StringToDate(String source, String formatPattern) throws ParseException {
        // Unlike str2Date, a parse failure propagates as ParseException, and a null source is not
        // special-cased.
        SimpleDateFormat format = new SimpleDateFormat(formatPattern);
        return new Date(format.parse(source).getTime());
    }

    /**
     * 计算旬
     */
    public static Date getXun(Date date) {
        // Maps the day to the start of its ten-day period: days 1–10 go to the 1st, 11–20 to the
        // 11th, and 21 onward (including the 31st) to the 21st; time of day is kept. A null date
        // uses the current time, and because getDay then returns 0, it falls into the last branch
        // and gives the 21st of the current month.
        int day = getDay(date);
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        if (day >= 1 && day < 11) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (day >= 11 && day < 21) {
            calendar.set(Calendar.DAY_OF_MONTH, 11);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 21);
        }
        return calendar.getTime();
    }

    /**
     * 计算周 最近七天
     */
    public static Date getWeek(Date date) {

        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Going back six days makes the returned date and the given one span seven calendar days
        // inclusive. A null date counts back from now.
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return calendar.getTime();
    }


    public static Date getYear(Date date, int y) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Adds y years, with a negative value going back; a null date starts from now. Calendar
        // clamps the day, so one year after February 29 gives February 28.
        calendar.add(Calendar.YEAR, y);
        return calendar.getTime();
    }

    public static Date getMonth(Date date, int m) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Adds m months the same way; one month after January 31 clamps to the last day of
        // February.
        calendar.add(Calendar.MONTH, m);
        return calendar.getTime();
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate 日期
     * @throws ParseException
     */
    public static int daysBetween(Date smdate, Date bdate) throws ParseException {
        // Both dates are first cut to midnight by a yyyy-MM-dd round trip, so only calendar days
        // count. The millisecond gap is then divided by 86400000, giving a positive count when
        // bdate is later and a negative one when it is earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        smdate = sdf.parse(sdf.format(smdate));
        bdate = sdf.parse(sdf.format(bdate));
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        long betweenDays = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(betweenDays));
    }

    public static Date getLastDay() {
        // Keeps the current clock time, one day earlier.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    // 获取当月第一天
    public static String getMonthFirst(Integer month) {
        // month is 1-based and applied to the current year. A null month fails on unboxing. The
        // result is a yyyy-MM-dd string with 00:00:00 appended.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.MONTH, month - 1);
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(cal.getTime()) + " 00:00:00";
    }

    // 获取当月最后一天
    public static String getMonthLast(Integer month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The day is set to 1 before the month changes, so a current day such as the 31st cannot
        // overflow into the following month. Adding one month and then setting day 0 steps back to
        // the last day of the requested month: month 2 goes to March 1 and then to the end of
        // February.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DAY_OF_MONTH, 0);
        return sdf.format(cal.getTime()) + " 23:59:59";
    }

    /**
     * Counts days of month (1-based) via getDaysByYearMonth, then lists dates
     * starting from the 1st of month as 1-based.
     */
    public static List<String> dayReport(Integer month) {
        List<String> list=new ArrayList<String>();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The day is moved to 1 before the month, so a current day beyond the target month's
        // length cannot push the calendar into the next month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month-1);
        int year = cal.get(Calendar.YEAR);
        int m=cal.get(Calendar.MONTH) + 1;
        int dayNumOfMonth = getDaysByYearMonth(year,m);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month-1);
        // Steps one day at a time, so month 4 yields 30 entries and month 2 yields 28 or 29
        // depending on the current year.
        for (int i = 0; i < dayNumOfMonth; i++) {
            Date d = cal.getTime();
            String df = simpleDateFormat.format(d);
            list.add(df);
            cal.add(Calendar.DATE,1);
        }
        return list;
    }

    public static int getDaysByYearMonth(int year, int month) {

        // month is 1-based. The method applies the set-to-1-then-roll-back trick from
        // getLastDayOfMonth, so the returned last day number is also the month's length, e.g. 30
        // for month 4.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month-1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }
}
