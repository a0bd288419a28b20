/*
 * Extends the payment flow bean with two remaining amounts for refund handling. Both are plain
 * BigDecimal fields with a getter and setter, and nothing here computes them.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.math.BigDecimal;

public class SoOrderpayFllowRefundVO extends SoOrderpayFllowVO {

    /** 剩余可退款金额 */
    private BigDecimal remainAmount;

    /**
     * Set only by callers. Like remainAmount, it is never checked against the inherited amount or
     * originalAmount.
     */
    private BigDecimal remainOriginalAmount;

    public BigDecimal getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(BigDecimal remainAmount) {
        this.remainAmount = remainAmount;
    }

    public BigDecimal getRemainOriginalAmount() {
        return remainOriginalAmount;
    }

    public void setRemainOriginalAmount(BigDecimal remainOriginalAmount) {
        this.remainOriginalAmount = remainOriginalAmount;
    }
}
