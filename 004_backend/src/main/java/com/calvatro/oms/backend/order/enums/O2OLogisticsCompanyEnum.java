/*
 * Lists the same-city delivery company codes for O2O orders; each code equals its constant's name
 * and comes with a display name.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * O2O 同城配送物流公司编码
 */
public enum O2OLogisticsCompanyEnum {

    MTPS("MTPS", "美团配送"),
    DDPS("DDPS", "达达配送"),
    SFPS("SFPS", "顺丰同城"),
    CD("CD", "闪送");

    private final String code;

    private final String name;

    O2OLogisticsCompanyEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
