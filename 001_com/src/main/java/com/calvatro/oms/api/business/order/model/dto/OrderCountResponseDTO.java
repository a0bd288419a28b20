/*
 * Holds order count totals next to a detailList of OrderCountDetailDTO rows, which carry the same
 * count and sum fields plus a user or product id.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单统计结果
 */
public class OrderCountResponseDTO implements Serializable {

    /**
     * Totals are not computed from detailList in this class; whoever fills the object must keep
     * them consistent.
     */
    private Long countNum;

    /**
     * Sums are BigDecimal and stay null when unset.
     */
    private BigDecimal sumOrderAmount;

    private BigDecimal sumDeliveryFee;

    private Long sumItemNum;

    private BigDecimal sumItemAmount;

    /**
     * The list is stored and returned by reference, and is null rather than empty when never set.
     */
    private List<OrderCountDetailDTO> detailList;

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

    public List<OrderCountDetailDTO> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<OrderCountDetailDTO> detailList) {
        this.detailList = detailList;
    }
}
