// Stand-in for the maker's util library: exception cause helper (not served by any registry).
package com.calvatro.util.exception;

public class ExceptionUtils {

    /**
     * 最底层的原因（没有 cause 时为其自身）
     */
    public static Throwable getOriginal(Throwable t) {
        if (t == null) {
            return null;
        }
        Throwable root = org.apache.commons.lang3.exception.ExceptionUtils.getRootCause(t);
        return root == null ? t : root;
    }
}
