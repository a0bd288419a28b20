/*
 * Fixed list of order-cancellation reasons, each pairing an integer code from 1 to 7 with a
 * Chinese description, exposed only through getters.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 订单取消原因
 */
public enum OrderCancelledEnum {

    ORDER_CANCELLED_BY_USER(1, "用户主动取消"),
    ORDER_CANCELLED_TIMEOUT_UNPAY(2, "超时未支付系统取消"),
    ORDER_CANCELLED_TIMEOUT_TREATMENT(3, "医生超时未接诊取消"),
    ORDER_CANCELLED_PRESCRIPTION_REJECT(4, "医生驳回处方申请取消"),
    ORDER_CANCELLED_TIMEOUT_PRESCRIPTION(5, "医生超时未开方取消"),
    ORDER_CANCELLED_PHARMACIST_NOT_PASS(6, "药师审方不通过取消"),
    ORDER_CANCELLED_TIMEOUT_NOT_AUDIT(7, "药师超时未审方取消");

    /**
     * The numeric reason code; no method maps a code back to a constant, so callers compare
     * getCode() themselves.
     */
    private final Integer code;

    private final String desc;

    OrderCancelledEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
