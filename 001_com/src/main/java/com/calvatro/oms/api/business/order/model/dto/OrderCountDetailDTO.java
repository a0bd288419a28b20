/*
 * Holds one row of an order count result. One of two factories fills it from a
 * SoItemCountResultDTO: ofUser copies the per-user totals and ofMp the per-product totals, leaving
 * the other group of fields null.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.backend.order.model.dto.SoItemCountResultDTO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单统计明细行（按用户或按商品）
 */
public class OrderCountDetailDTO implements Serializable {

    /**
     * On rows built by the factories, userId is set only by ofUser and mpId only by ofMp, so the
     * non-null one tells which kind of row it is.
     */
    private Long userId;

    private Long mpId;

    /**
     * Counts and item numbers are Long and money sums are BigDecimal, all copied by reference from
     * the source result.
     */
    private Long countNum;

    private BigDecimal sumOrderAmount;

    private BigDecimal sumDeliveryFee;

    private Long sumItemNum;

    private BigDecimal sumItemAmount;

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

    /**
     * 按用户汇总的一行
     */
    public static OrderCountDetailDTO ofUser(SoItemCountResultDTO result) {
        // Copies userId, countNum, sumOrderAmount and sumDeliveryFee, while mpId, sumItemNum and
        // sumItemAmount stay null; a null result throws NullPointerException.
        OrderCountDetailDTO dto = new OrderCountDetailDTO();
        dto.setUserId(result.getUserId());
        dto.setCountNum(result.getCountNum());
        dto.setSumOrderAmount(result.getSumOrderAmount());
        dto.setSumDeliveryFee(result.getSumDeliveryFee());
        return dto;
    }

    /**
     * 按商品汇总的一行
     */
    public static OrderCountDetailDTO ofMp(SoItemCountResultDTO result) {
        // Copies only mpId, sumItemNum and sumItemAmount, so countNum and the order and delivery
        // sums stay null on product rows.
        OrderCountDetailDTO dto = new OrderCountDetailDTO();
        dto.setMpId(result.getMpId());
        dto.setSumItemNum(result.getSumItemNum());
        dto.setSumItemAmount(result.getSumItemAmount());
        return dto;
    }
}
