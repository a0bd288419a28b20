/*
 * Lets an order item line report what was bought and what has already been returned, so the
 * default method can work out a refundable amount from those getters alone. Implementers supply
 * only the six getters. The calculation reads four of them and treats any null among those four as
 * zero.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 可售后信息：订单商品行的购买数量、金额及已退数量、金额，用于计算可退数量和可退金额。
 */
public interface IReturnInfo {

    Long getId();

    /** 购买数量 */
    BigDecimal getProductItemNum();

    /** 已退货数量 */
    Long getReturnedReturnProductItemNum();

    /** 可退货数量 */
    BigDecimal getAvailableReturnProductItemNum();

    /** 商品行金额 */
    BigDecimal getProductItemAmount();

    /** 已申请退款金额 */
    BigDecimal getReturnedApplyReturnAmount();

    /**
     * 退 returnNum 件时的可退金额：剩余金额（商品行金额 - 已申请退款金额）按 returnNum 占剩余数量
     * （购买数量 - 已退货数量）的比例折算，向下保留两位；退完剩余数量时取全部剩余金额，
     * 这样分次退款的合计不会超过商品行金额。returnNum 为空或不大于 0 时为 0。
     */
    default BigDecimal getAvailableReturnProductAmount(BigDecimal returnNum) {
        if (returnNum == null || returnNum.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal itemAmount = getProductItemAmount() == null ? BigDecimal.ZERO : getProductItemAmount();
        BigDecimal returnedAmount = getReturnedApplyReturnAmount() == null ? BigDecimal.ZERO : getReturnedApplyReturnAmount();
        BigDecimal remainingAmount = itemAmount.subtract(returnedAmount);
        if (remainingAmount.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal itemNum = getProductItemNum() == null ? BigDecimal.ZERO : getProductItemNum();
        Long returnedNum = getReturnedReturnProductItemNum();
        BigDecimal remainingNum = itemNum.subtract(returnedNum == null ? BigDecimal.ZERO : BigDecimal.valueOf(returnedNum));
        if (remainingNum.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        // A returnNum above the remaining count is capped here rather than rejected.
        if (returnNum.compareTo(remainingNum) >= 0) {
            return remainingAmount;
        }
        // Example: amount 100.00, nothing refunded, 3 bought, none returned. A returnNum of 1
        // gives 100.00 × 1 / 3 = 33.333…, cut to 33.33.
        return remainingAmount.multiply(returnNum).divide(remainingNum, 2, RoundingMode.DOWN);
    }
}
