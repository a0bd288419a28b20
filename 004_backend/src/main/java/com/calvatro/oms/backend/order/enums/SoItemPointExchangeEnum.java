/*
 * Gives the direction of a points-exchange quantity change: 0 adds and 1 deducts.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 积分兑换数量操作类型（0:增加 1:扣减）
 */
public enum SoItemPointExchangeEnum {

    ADD(0, "增加"),
    SUB(1, "扣减");

    private final Integer code;

    private final String name;

    SoItemPointExchangeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
