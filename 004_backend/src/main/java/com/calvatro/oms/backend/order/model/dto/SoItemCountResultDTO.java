/*
 * Carries aggregate figures along with a userId and mpId: a count and sums of order amount,
 * delivery fee, item number and item amount. It computes nothing itself and only holds the results
 * it is given.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoItemCountResult 数据传输对象
 */
public class SoItemCountResultDTO implements Serializable {

    /**
     * Counts are boxed Longs, so a missing value is null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    private Long countNum;

    /**
     * The sums are BigDecimal; check for null before adding, since BigDecimal.add throws
     * NullPointerException on a null argument.
     */
    private BigDecimal sumOrderAmount;

    private BigDecimal sumDeliveryFee;

    private Long sumItemNum;

    private BigDecimal sumItemAmount;

    private Long userId;

    private Long mpId;

    public Long getCountNum() {
        return countNum;
    }

    public void setCountNum(Long countNum) {
        this.countNum = countNum;
    }

    public BigDecimal getSumOrderAmount() {
        return sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public BigDecimal getSumDeliveryFee() {
        return sumDeliveryFee;
    }

    public void setSumDeliveryFee(BigDecimal sumDeliveryFee) {
        this.sumDeliveryFee = sumDeliveryFee;
    }

    public Long getSumItemNum() {
        return sumItemNum;
    }

    public void setSumItemNum(Long sumItemNum) {
        this.sumItemNum = sumItemNum;
    }

    public BigDecimal getSumItemAmount() {
        return sumItemAmount;
    }

    public void setSumItemAmount(BigDecimal sumItemAmount) {
        this.sumItemAmount = sumItemAmount;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }
}
