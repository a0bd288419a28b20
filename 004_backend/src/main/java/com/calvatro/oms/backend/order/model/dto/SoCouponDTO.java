/*
 * Carries coupon usage for an order. It holds the order and parent order codes, the coupon id,
 * count and amount, a share type code, and a list of per-item coupon entries. Nothing here splits
 * couponAmount across the items or checks that the entries add up to it.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * SoCoupon 数据传输对象
 */
public class SoCouponDTO implements Serializable {

    private Integer couponShareType;

    /**
     * Returned as the same list reference, so callers that change it change this DTO; null is
     * distinct from empty.
     */
    private List<SoCouponItemDTO> soCouponItemDTOList;

    private String orderCode;

    private String parentOrderCode;

    private BigDecimal couponAmount;

    /**
     * Integer count kept apart from couponAmount; neither is derived from the other here.
     */
    private Integer couponNum;

    private Long couponId;

    public Integer getCouponShareType() {
        return couponShareType;
    }

    public void setCouponShareType(Integer couponShareType) {
        this.couponShareType = couponShareType;
    }

    public List<SoCouponItemDTO> getSoCouponItemDTOList() {
        return soCouponItemDTOList;
    }

    public void setSoCouponItemDTOList(List<SoCouponItemDTO> soCouponItemDTOList) {
        this.soCouponItemDTOList = soCouponItemDTOList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Integer getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(Integer couponNum) {
        this.couponNum = couponNum;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }
}
