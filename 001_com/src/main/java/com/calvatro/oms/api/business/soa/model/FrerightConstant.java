/*
 * Shared freight constants: the gift buy type, a zero default freight, a default delivery method
 * code, and the three values used by OrderItemDTO.freeShipping.
 */
package com.calvatro.oms.api.business.soa.model;

import java.math.BigDecimal;

public class FrerightConstant {
    /**
     * 赠品购买类型
     */
    public static final Integer BUY_TYPE_GIFT = 4;
    public static final BigDecimal DEFAULT_FREIGHT_PRICE = BigDecimal.ZERO;

    public static final String DEFAULT_FREIGHT_DISTRIBUTION_CODE = "10";

    public static final int FREE_SHIPPING_NO = 0; // 默认值
    public static final int FREE_SHIPPING_ONE = 1;  // 单品包邮
    public static final int FREE_SHIPPING_ALL = 2;  // 整单免邮
}
