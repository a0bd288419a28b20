/*
 * Names the party responsible for an exception work order, 1 for business or 2 for technology, and
 * getByCode() maps a stored code back to a constant.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 异常工单责任方（1：业务， 2：技术）
 */
public enum DutyEnum {

    BUSINESS(1, "业务"),
    TECHNOLOGY(2, "技术");

    private final Integer code;

    private final String name;

    DutyEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * null 或未知的责任方返回 null。
     */
    public static DutyEnum getByCode(Integer code) {
        // Integer.equals(null) is false, so a null code scans both constants and returns null.
        for (DutyEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
