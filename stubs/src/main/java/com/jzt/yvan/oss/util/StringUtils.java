// Stand-in for the yvan OSS (object storage) library: string helper, handing on to commons-lang3 (not served by any registry).
package com.jzt.yvan.oss.util;

/**
 * 字符串工具
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return org.apache.commons.lang3.StringUtils.isBlank(text);
    }
}
