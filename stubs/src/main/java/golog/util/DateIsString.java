// Stand-in for the maker's operation-log library: date to/from "yyyy-MM-dd HH:mm:ss" text (not served by any registry).
package golog.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateIsString {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateIsString() {
    }

    /**
     * 格式化为 yyyy-MM-dd HH:mm:ss；null 返回 null
     */
    public static String of(Date date) {
        return date == null ? null : new SimpleDateFormat(PATTERN).format(date);
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss（也接受 yyyy-MM-dd）；空串或 null 返回 null，格式不对时抛 IllegalArgumentException
     */
    public static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String s = text.trim();
        try {
            return new SimpleDateFormat(s.length() <= 10 ? "yyyy-MM-dd" : PATTERN).parse(s);
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式应为 " + PATTERN + "：" + text, e);
        }
    }
}
