/*
 * Serializable pair of strings holding an external order code and the internal order code; only
 * getters and setters exist, so both start null and are stored as given.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoOrderRxOrderCode 视图对象
 */
public class SoOrderRxOrderCodeVO implements Serializable {

    private String outOrderCode;

    private String orderCode;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
