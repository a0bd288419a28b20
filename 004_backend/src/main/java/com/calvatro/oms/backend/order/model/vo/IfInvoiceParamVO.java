/*
 * Serializable parameter object that carries one order code and nothing else, through a plain
 * accessor pair.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * IfInvoiceParam 视图对象
 */
public class IfInvoiceParamVO implements Serializable {

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
