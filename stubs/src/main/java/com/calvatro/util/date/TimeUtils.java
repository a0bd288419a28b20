// Stand-in for the maker's util library: readable durations (not served by any registry).
package com.calvatro.util.date;

public class TimeUtils {

    /**
     * 毫秒数转为可读文本，如 3723004 -> 1h2m3s4ms
     */
    public static String getSpentTimeText(long millis) {
        long ms = millis % 1000;
        long totalSeconds = millis / 1000;
        long s = totalSeconds % 60;
        long m = (totalSeconds / 60) % 60;
        long h = totalSeconds / 3600;
        StringBuilder text = new StringBuilder();
        if (h > 0) {
            text.append(h).append('h');
        }
        if (h > 0 || m > 0) {
            text.append(m).append('m');
        }
        if (h > 0 || m > 0 || s > 0) {
            text.append(s).append('s');
        }
        return text.append(ms).append("ms").toString();
    }
}
