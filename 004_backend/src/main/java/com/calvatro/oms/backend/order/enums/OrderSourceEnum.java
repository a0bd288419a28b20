/*
 * Lists order sources by code: 1 for group purchase, and 20 to 24 for e-prescription and
 * consultation variants. No lookup by code is provided.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 订单来源（1 同 SoConstant.ORDER_SOURCE_GROUPON）
 */
public enum OrderSourceEnum {

    GROUP_PURCHASE(1, "团购"),
    ELEC_PRESCRIPTION(20, "电子处方"),
    DDJK_WENZHEN(21, "问诊"),
    DDJK_CYWENZHEN(22, "常用药问诊"),
    DDJK_DIRECTIONAL_WENZHEN(23, "定向问诊"),
    DDJK_DISEASE_TEAM(24, "疾病团队");

    private final Integer code;

    private final String name;

    OrderSourceEnum(Integer code, String name) {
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
