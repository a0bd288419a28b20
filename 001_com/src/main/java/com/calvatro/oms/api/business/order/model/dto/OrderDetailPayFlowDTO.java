/*
 * Holds one payment record of an order: the channel as a code and as text, the creation time as
 * text, and the amount.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单详情中的支付流水
 */
public class OrderDetailPayFlowDTO implements Serializable {

    /**
     * Set separately from the numeric paymentChannel; nothing here derives one from the other.
     */
    private String paymentChannelStr;

    private String createTimeStr;

    private Integer paymentChannel;

    /**
     * BigDecimal keeps the exact amount without floating-point rounding; its scale is whatever the
     * caller supplies.
     */
    private BigDecimal amount;

    public String getPaymentChannelStr() {
        return paymentChannelStr;
    }

    public void setPaymentChannelStr(String paymentChannelStr) {
        this.paymentChannelStr = paymentChannelStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
