/*
 * Carries the amounts and payment details for changing an order's amounts as a mutable bean that
 * extends OmsRequest, so an instance also holds the base class's state. Each field is stored and
 * returned directly, with no totals derived and no values checked.
 */
package ody.soa.oms.request;

import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOrderAmount} 的请求参数
 */
public class UpdateOrderAmountRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    /**
     * The reduced amounts are BigDecimal values kept with the caller's scale and sign, and a
     * negative reduction is not rejected here.
     */
    private BigDecimal thirdFreightReducedAmount;
    private BigDecimal platformGoodsReducedAmount;
    /**
     * cardNo and paymentNo are Strings, so leading zeros are kept.
     */
    private String cardNo;
    private String paymentNo;
    /**
     * cardAmount and cashAmount are independent. A card amount of 30 and a cash amount of 70 are
     * stored as two values, and no sum is computed or compared with any order total.
     */
    private BigDecimal cardAmount;
    private BigDecimal cashAmount;
    /**
     * grpContNo and customerNo are stored as given text; this class does not interpret them.
     */
    private String grpContNo;
    private String customerNo;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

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
}
