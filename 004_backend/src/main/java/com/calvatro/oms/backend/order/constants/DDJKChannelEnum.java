/*
 * Yes/no flag with codes 1 and 0. TRUE and FALSE here are enum constants, not booleans, so compare
 * using getCode.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 是否问诊订单渠道
 */
public enum DDJKChannelEnum {

    TRUE(1, "是"),
    FALSE(0, "否");

    private final Integer code;

    private final String desc;

    DDJKChannelEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
