// Stand-in for the maker's util library: common date patterns (not served by any registry).
package com.calvatro.util.date;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

public enum DateFormat {

    DATE_DASH_TIME_COLON("yyyy-MM-dd HH:mm:ss"),
    DATE_DASH("yyyy-MM-dd");

    private final FastDateFormat format;

    DateFormat(String pattern) {
        this.format = FastDateFormat.getInstance(pattern);
    }

    public String format(Date date) {
        return date == null ? null : format.format(date);
    }

    /**
     * 按本格式解析，格式不符时抛 IllegalArgumentException
     */
    public Date parse(String text) {
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式应为 " + format.getPattern() + ": " + text, e);
        }
    }

    /**
     * 依次按各格式解析（先长后短），都不符时返回 null
     */
    public static Date tryParse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        for (DateFormat f : values()) {
            try {
                return f.format.parse(text.trim());
            } catch (ParseException ignore) {
                // try next
            }
        }
        return null;
    }
}
