/*
 * Persistent order-level coupon row extending BasePO. It ties a coupon code, coupon id and theme
 * id to an order code, parent order code and user, and records the coupon name, amount, count,
 * availability flag, share type, discount type and theme type. Platform and seller share
 * proportions sit beside the seller and thrid share amounts. Every member is a plain property with
 * no checks, so values start null and are stored as given.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.math.BigDecimal;

/**
 * SoCoupon 持久化对象，对应表 so_coupon
 */
public class SoCouponPO extends BasePO implements IEntity {

    private Long userId;

    private String orderCode;

    private String parentOrderCode;

    private String couponCode;

    private Integer couponShareType;

    /**
     * Use compareTo for this amount, since BigDecimal equals treats 10.0 and 10.00 as different.
     */
    private BigDecimal couponAmount;

    /**
     * An Integer count, so reading it into an int while unset throws NullPointerException.
     */
    private Integer couponNum;

    /**
     * The availability flag is an Integer, not a boolean; its allowed values are not constrained
     * here.
     */
    private Integer isAvailable;

    private Long couponId;

    private Integer couponDiscountType;

    private String couponName;

    private Integer themeType;

    private Long couponThemeId;

    /**
     * The two proportions are independent fields; nothing forces them to sum to one, and no amount
     * is computed from them here.
     */
    private BigDecimal platformShareProportion;

    private BigDecimal sellerShareProportion;

    private BigDecimal sumSellerShareAmount;

    /**
     * Unlike SoCouponItemPO, this row has no platform share amount field; only the seller and
     * thrid amounts are kept.
     */
    private BigDecimal thridShareAmount;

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

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getCouponShareType() {
        return couponShareType;
    }

    public void setCouponShareType(Integer couponShareType) {
        this.couponShareType = couponShareType;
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

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Integer getCouponDiscountType() {
        return couponDiscountType;
    }

    public void setCouponDiscountType(Integer couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }

    public Long getCouponThemeId() {
        return couponThemeId;
    }

    public void setCouponThemeId(Long couponThemeId) {
        this.couponThemeId = couponThemeId;
    }

    public BigDecimal getPlatformShareProportion() {
        return platformShareProportion;
    }

    public void setPlatformShareProportion(BigDecimal platformShareProportion) {
        this.platformShareProportion = platformShareProportion;
    }

    public BigDecimal getSellerShareProportion() {
        return sellerShareProportion;
    }

    public void setSellerShareProportion(BigDecimal sellerShareProportion) {
        this.sellerShareProportion = sellerShareProportion;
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
}
