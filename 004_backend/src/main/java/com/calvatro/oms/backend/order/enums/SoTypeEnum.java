/*
 * Lists order types 104 (virtual) and 105 (service); matches() tests an order's type against a
 * constant.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 订单类型（orderType）
 */
public enum SoTypeEnum {

    VIRTUAL(104, "虚拟订单"),
    SERVICE(105, "服务订单");

    private final int type;

    private final String name;

    SoTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * orderType 是否为本类型，null 返回 false。
     */
    public boolean matches(Integer orderType) {
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws.
        return orderType != null && orderType == type;
    }
}
