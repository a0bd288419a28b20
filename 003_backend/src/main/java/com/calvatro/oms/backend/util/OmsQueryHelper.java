/*
 * Holds a one-shot per-thread flag: enableCountCache sets it, and the first isEnableCountCache
 * call on that thread returns true and clears it.
 */
package com.calvatro.oms.backend.util;

public class OmsQueryHelper {

    private static final Object EMPTY = new Object();

    private static final ThreadLocal<Object> COUNT_CACHE = new InheritableThreadLocal<>();

    public static void enableCountCache() {
        COUNT_CACHE.set(EMPTY);
    }

    public static boolean isEnableCountCache() {
        Object obj = COUNT_CACHE.get();
        if (obj != null) {
            COUNT_CACHE.remove();
            return true;
        }
        return false;
    }

}
