/*
 * Serializable carrier for a completed payment: amounts, card number, order codes, payment time,
 * channel and payment number. Every value is stored and returned as given, with no arithmetic or
 * validation.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * {@link ody.soa.oms.OmsOrderService#orderPayFinish} 的请求参数
 */
public class OmsOrderPayFinishRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three amounts are independent, and nothing ties payAmount to cardAmount plus cashAmount.
     * For example, card 30.00 and cash 20.00 with payAmount 60.00 is kept unchanged. Compare
     * BigDecimal values with compareTo, since equals also compares scale and treats 50.0 and 50.00
     * as different.
     */
    private BigDecimal cardAmount;
    private String cardNo;
    private BigDecimal cashAmount;
    private String orderCode;
    private String outOrderCode;
    private BigDecimal payAmount;
    private Date payTime;
    private Integer paymentChannel;
    private String paymentNo;

    public BigDecimal getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(BigDecimal cardAmount) {
        this.cardAmount = cardAmount;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it also changes this request's pay
     * time.
     */
    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
