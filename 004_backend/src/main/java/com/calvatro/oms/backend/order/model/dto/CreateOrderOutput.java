/*
 * Wraps a single order code in a serializable holder; the code stays null until setOrderCode is
 * called.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

public class CreateOrderOutput implements Serializable {

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
