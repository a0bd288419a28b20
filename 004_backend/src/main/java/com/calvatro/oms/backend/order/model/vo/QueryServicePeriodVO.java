/*
 * Serializable object carrying a single order code, exposed through one getter and setter with no
 * checks.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * QueryServicePeriod 视图对象
 */
public class QueryServicePeriodVO implements Serializable {

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
