/*
 * Serializable holder for payment details on one order: the order code, the payment type as a
 * string and the payment number. Each is set and read through plain accessors without validation.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * PushPaymentStatus 视图对象
 */
public class PushPaymentStatusVO implements Serializable {

    private String orderCode;

    private String payType;

    private String paymentNo;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
