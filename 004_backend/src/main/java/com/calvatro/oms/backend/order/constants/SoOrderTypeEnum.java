/*
 * Lists three order types by numeric code (103 self-pickup, 105 service, 107 O2O self-pickup),
 * read through getStatus(), with no lookup by code.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 订单类型
 */
public enum SoOrderTypeEnum {

    SO_ORDER_TYPE_103(103, "自提订单"),
    SO_ORDER_TYPE_105(105, "服务订单"),
    SO_ORDER_TYPE_107(107, "O2O自提订单");

    private final Integer status;

    private final String desc;

    SoOrderTypeEnum(Integer status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
