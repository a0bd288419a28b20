/*
 * Names the hop in the order flow where an exception arose, from the third-party platform through
 * POP, the middle platform and ERP and back again; each code equals its constant's name.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 异常产生节点
 */
public enum ExceptionNodeEnum {

    THIRD_TO_POP("THIRD_TO_POP", "三方平台->POP"),
    POP_TO_ZT("POP_TO_ZT", "POP->中台"),
    ZT_TO_ERP("ZT_TO_ERP", "中台->ERP"),
    DELIVERY_NOTIFY_ZT("DELIVERY_NOTIFY_ZT", "ERP发货->中台"),
    DELIVERY_NOTIFY_POP("DELIVERY_NOTIFY_POP", "中台发货->POP"),
    POP_TO_THIRD("POP_TO_THIRD", "POP->三方平台");

    private final String code;

    private final String name;

    ExceptionNodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * null 或未知的节点返回 null。
     */
    public static ExceptionNodeEnum getByCode(String code) {
        // The match is exact and case-sensitive, e.g. pop_to_zt returns null.
        for (ExceptionNodeEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
