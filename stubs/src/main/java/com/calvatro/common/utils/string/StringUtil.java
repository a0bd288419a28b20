// Stand-in for the maker's common library: string checks (not served by any registry).
package com.calvatro.common.utils.string;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }
}
