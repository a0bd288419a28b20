// Stand-in for the maker's util library: array join (not served by any registry).
package com.calvatro.util;

import org.apache.commons.lang3.StringUtils;

public class ArrayUtils {

    public static String join(Object[] array, String separator) {
        return StringUtils.join(array, separator);
    }
}
