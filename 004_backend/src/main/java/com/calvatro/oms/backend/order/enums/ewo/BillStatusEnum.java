/*
 * Gives the handling state of an exception work-order document (0 pending, 1 done, 2 no action
 * needed), with getByCode() for the reverse lookup.
 */
package com.calvatro.oms.backend.order.enums.ewo;

/**
 * 异常工单单据状态（0：待处理，1：已处理，2：无需处理）
 */
public enum BillStatusEnum {

    WAIT_DONE(0, "待处理"),
    DONE(1, "已处理"),
    NEED_NOT_DONE(2, "无需处理");

    private final Integer code;

    private final String name;

    BillStatusEnum(Integer code, String name) {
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
     * null 或未知的状态返回 null。
     */
    public static BillStatusEnum getByCode(Integer code) {
        // A null or unknown code, e.g. 3, returns null.
        for (BillStatusEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
