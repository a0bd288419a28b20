/*
 * Holds one exception work-order document type, 7, for middle-platform to ERP sync failures; it is
 * the same code as ZT_NOT_PUSH_ERP in enums.BillTypeEnum.
 */
package com.calvatro.oms.backend.order.enums.ewo;

/**
 * 异常工单单据类型
 */
public enum BillTypeEnum {

    /** 订单推送ERP/MDT异常，即单据类型 7：中台同步erp异常 */
    ORDER_PUSH_ERP_MDT(7, "中台同步erp异常");

    private final Integer code;

    private final String name;

    BillTypeEnum(Integer code, String name) {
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
