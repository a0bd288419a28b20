/*
 * Names the processing strategies that ExceptionTypeEnum entries point to, each with a code and a
 * display name. Entries are held by reference, and some codes repeat ExceptionTypeEnum codes,
 * although the two enums are separate.
 */
package com.calvatro.oms.backend.order.enums;

public enum ProcessStrategyEnum {

    STRATEGY_QTYC_000("QTYC-000","其他异常处理"),
    STRATEGY_ZDYC_001("ZDYC-001","缺少三方商品ID异常处理"),
    STRATEGY_ZDYC_002("ZDYC-002","缺少中台商品映射异常处理"),
    STRATEGY_ZDYC_003("ZDYC-003","组合品子品异常处理"),

    STRATEGY_FHYC_001("FHYC-001","发货异常001处理"),
    STRATEGY_FHYC_002("FHYC-002","发货异常002处理"),

    STRATEGY_LDYC_001("LDYC-001","漏单异常001处理");

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    /**
     * As in the other enums, setting a value changes it for every holder of this constant.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    ProcessStrategyEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
