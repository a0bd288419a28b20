/*
 * Serializable bean carrying amount fields plus the identifiers that name an order and its
 * payment. It has only getters and setters, with no checks and no defaults, so each field is null
 * until set.
 */
package com.calvatro.oms.backend.order.soa.facade.dto.finance;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * UpdateOrderAmount 数据传输对象
 */
public class UpdateOrderAmountDTO implements Serializable {

    /**
     * All four amounts are BigDecimal, so null means not supplied and is distinct from zero.
     * Compare them with compareTo, because equals is scale-sensitive: 0 and 0.00 differ.
     */
    private BigDecimal thirdFreightReducedAmount;

    private BigDecimal platformGoodsReducedAmount;

    private String cardNo;

    private String paymentNo;

    private BigDecimal cardAmount;

    private BigDecimal cashAmount;

    private String grpContNo;

    private String customerNo;

    /**
     * A plain string with no format check; the bean never fills it itself.
     */
    private String orderCode;

    public BigDecimal getThirdFreightReducedAmount() {
        return thirdFreightReducedAmount;
    }

    public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
        this.thirdFreightReducedAmount = thirdFreightReducedAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public BigDecimal getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(BigDecimal cardAmount) {
        this.cardAmount = cardAmount;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getGrpContNo() {
        return grpContNo;
    }

    public void setGrpContNo(String grpContNo) {
        this.grpContNo = grpContNo;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
