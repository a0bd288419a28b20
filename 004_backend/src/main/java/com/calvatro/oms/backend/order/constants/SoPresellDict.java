/*
 * Holds the flag value 1, meaning a presale deposit is offset against the refund.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 预售字典
 */
public class SoPresellDict {

    /** 定金是否抵扣退款 1:是 */
    public static final Integer PRESELL_RETURN_OFFSET_FLAG_1 = 1;

    private SoPresellDict() {
    }
}
