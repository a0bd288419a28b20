/*
 * Persistent per-item coupon row extending BasePO, linking a coupon record id and an order item id
 * to an order code, coupon code, user and mpId, with a Long status and BigDecimal amounts for the
 * coupon and its seller, thrid and platform shares. All members are plain properties, so values
 * are stored as given and start null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.math.BigDecimal;

/**
 * SoCouponItem 持久化对象，对应表 so_coupon_item
 */
public class SoCouponItemPO extends BasePO implements IEntity {

    /**
     * soCouponId and soItemId are plain Long values; no reference to the coupon or item objects is
     * held.
     */
    private Long soCouponId;

    /**
     * Status is a Long here, while the other status and flag fields in this package are Integer.
     */
    private Long status;

    private Long userId;

    private String orderCode;

    private String couponCode;

    private Long mpId;

    /**
     * Item quantity is a BigDecimal, not an integer, so fractional quantities can be stored.
     */
    private BigDecimal productItemNum;

    /**
     * No check ties the seller, thrid and platform share amounts to couponAmount; each is set on
     * its own, and BigDecimal values should be compared with compareTo since equals treats 2.0 and
     * 2.00 as different.
     */
    private BigDecimal couponAmount;

    private BigDecimal sumSellerShareAmount;

    private BigDecimal thridShareAmount;

    private BigDecimal sumPlatformShareAmount;

    private Long soItemId;

    public Long getSoCouponId() {
        return soCouponId;
    }

    public void setSoCouponId(Long soCouponId) {
        this.soCouponId = soCouponId;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getSumSellerShareAmount() {
        return sumSellerShareAmount;
    }

    public void setSumSellerShareAmount(BigDecimal sumSellerShareAmount) {
        this.sumSellerShareAmount = sumSellerShareAmount;
    }

    public BigDecimal getThridShareAmount() {
        return thridShareAmount;
    }

    public void setThridShareAmount(BigDecimal thridShareAmount) {
        this.thridShareAmount = thridShareAmount;
    }

    public BigDecimal getSumPlatformShareAmount() {
        return sumPlatformShareAmount;
    }

    public void setSumPlatformShareAmount(BigDecimal sumPlatformShareAmount) {
        this.sumPlatformShareAmount = sumPlatformShareAmount;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
}
