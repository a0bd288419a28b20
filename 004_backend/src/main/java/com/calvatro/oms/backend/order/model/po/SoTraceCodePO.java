/*
 * Holds one trace code for an order line, keyed by orderCode and soItemId, as a BasePO; a line
 * with several codes needs one instance per code, since traceCode is a single string.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

public class SoTraceCodePO extends BasePO {

    /** 订单编号 */
    private String orderCode;
    /** 订单行Id */
    private Long soItemId;
    /** 溯源码 */
    private String traceCode;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public String getTraceCode() {
        return traceCode;
    }
}
