// Stand-in for the maker's util library: a from/to time interval (not served by any registry).
package com.calvatro.util.date;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 时间区间 [from, to]；新建时 to 等于 from，addXxx 移动 to
 */
public class TimeInterval {

    private final Date from;
    private Date to;

    public TimeInterval(Date from) {
        this.from = from;
        this.to = from;
    }

    private TimeInterval(Date from, Date to) {
        this.from = from;
        this.to = to;
    }

    public TimeInterval addSeconds(int seconds) {
        to = DateUtils.addSeconds(to, seconds);
        return this;
    }

    public TimeInterval addHours(int hours) {
        to = DateUtils.addHours(to, hours);
        return this;
    }

    public TimeInterval addDays(int days) {
        to = DateUtils.addDays(to, days);
        return this;
    }

    public Date getTo() {
        return to;
    }

    /**
     * 去掉时间部分：当天 00:00:00.000
     */
    public static Date clearTimePart(Date date) {
        return DateUtils.truncate(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * 从 date 当天 00:00:00.000 到 date 之后第 days 天 23:59:59.999
     */
    public static TimeInterval newDayInterval(Date date, int days) {
        Date begin = clearTimePart(date);
        Date end = new Date(DateUtils.addDays(begin, days + 1).getTime() - 1);
        return new TimeInterval(begin, end);
    }
}
