/*
 * One row of a POS order list: the order code, creation time already formatted as text, goods
 * total and paid amount. Plain holder with unchecked getters and setters.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

public class PosOrderListResponseVO {

    @ApiModelProperty("订单编码")
    private String orderCode;

    /**
     * Kept as a preformatted string, so no date conversion takes place in this class.
     */
    @ApiModelProperty(value = "订单创建时间", example = "2018-10-17 16:37:17")
    private String orderCreateTimeStr;

    /**
     * Goods total without freight. It is kept apart from paymentAmount, so the two can differ on
     * the same order.
     */
    @ApiModelProperty("商品总价（不含运费）")
    private BigDecimal firstPaymentAmount;

    @ApiModelProperty("支付金额")
    private BigDecimal paymentAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCreateTimeStr() {
        return orderCreateTimeStr;
    }

    public void setOrderCreateTimeStr(String orderCreateTimeStr) {
        this.orderCreateTimeStr = orderCreateTimeStr;
    }

    public BigDecimal getFirstPaymentAmount() {
        return firstPaymentAmount;
    }

    public void setFirstPaymentAmount(BigDecimal firstPaymentAmount) {
        this.firstPaymentAmount = firstPaymentAmount;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
