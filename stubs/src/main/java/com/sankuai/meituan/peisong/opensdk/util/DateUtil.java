// Stand-in for Meituan's delivery (peisong) open-platform SDK: date helper (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.util;

/**
 * 时间工具
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * @return the current time in seconds since the epoch (the API's timestamp)
     */
    public static long unixTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
