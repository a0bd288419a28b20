/*
 * Pairs a user id with an order code and that order's payment time. The fields are filled either
 * through the all-field constructor or through the setters.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;

/**
 * 用户最近一次交易
 */
public class OrderTradeResponseDTO implements Serializable {

    private Long userId;

    private String orderCode;

    /**
     * The payment time stays a String; no parsing, formatting or time zone handling happens here.
     */
    private String orderPaymentTime;

    /**
     * Leaves all three fields null, to be filled later by the setters.
     */
    public OrderTradeResponseDTO() {
    }

    /**
     * Arguments are positional, and the last two are both Strings, so swapping orderCode and
     * orderPaymentTime still compiles.
     */
    public OrderTradeResponseDTO(Long userId, String orderCode, String orderPaymentTime) {
        this.userId = userId;
        this.orderCode = orderCode;
        this.orderPaymentTime = orderPaymentTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderPaymentTime() {
        return orderPaymentTime;
    }

    public void setOrderPaymentTime(String orderPaymentTime) {
        this.orderPaymentTime = orderPaymentTime;
    }
}
