/*
 * Serializable bean binding a trace code to an order item, identified by order code plus soItemId.
 * traceCode holds a single string, so one instance carries one code.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoTraceCode 视图对象
 */
public class SoTraceCodeVO implements Serializable {

    private String orderCode;

    private Long soItemId;

    private String traceCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }
}
