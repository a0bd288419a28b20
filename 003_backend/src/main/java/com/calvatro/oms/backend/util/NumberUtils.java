/*
 * Two numeric helpers: BigDecimal addition that tolerates nulls, and a string check delegated to
 * commons-lang.
 */
package com.calvatro.oms.backend.util;

import java.math.BigDecimal;

/**
 * 数值工具
 */
public class NumberUtils {

    private NumberUtils() {
    }

    /**
     * 空值按 0 处理的加法
     */
    public static BigDecimal safeAdd(BigDecimal a, BigDecimal b) {
        // Example: safeAdd(null, 2.50) computes 0 + 2.50 = 2.50, and safeAdd(null, null) gives 0.
        BigDecimal x = a == null ? BigDecimal.ZERO : a;
        BigDecimal y = b == null ? BigDecimal.ZERO : b;
        return x.add(y);
    }

    /**
     * 是否为合法的 Java 数字字面量（整数、小数、科学计数、十六进制等）
     */
    public static boolean isNumber(String str) {
        return org.apache.commons.lang.math.NumberUtils.isNumber(str);
    }
}
