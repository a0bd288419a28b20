/*
 * Order push sources, with a linear getByCode lookup over the constants.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * 订单推送来源（so.pushSource）
 */
public enum PushSourceEnum {

    PUSH_SOURCE_CKERP("CKERP", "CK ERP"),
    PUSH_SOURCE_HJERP("HJERP", "HJ ERP"),
    PUSH_SOURCE_MDT("MDT", "MDT");

    private final String code;

    private final String name;

    PushSourceEnum(String code, String name) {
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
     * 按编码取枚举，null 或未知的编码返回 null。
     */
    public static PushSourceEnum getByCode(String code) {
        for (PushSourceEnum value : values()) {
            // equals is called on the constant's code, not on the argument, so a null code falls
            // through to return null instead of throwing.
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
