/*
 * Holds how an order item's payable value is split across discounts, coupons, points, gift cards
 * and account payments, as a plain mutable bean. Each share is its own field, set and read without
 * checks. The class computes no total or remainder from them. A new instance has all fields null,
 * and standard Java serialization applies because every field type is serializable.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoShareAmount 数据传输对象
 */
public class SoShareAmountDTO implements Serializable {

    /**
     * orderCode and soItemId identify the line only by the values stored; nothing here verifies
     * that they match.
     */
    private String orderCode;

    private Long soItemId;

    /**
     * Each BigDecimal share keeps exact decimal digits. Adding them with BigDecimal.add stays
     * exact, but any null share must be replaced before adding, because add(null) throws
     * NullPointerException.
     */
    private BigDecimal amountSharePromotion;

    private BigDecimal amountShareCoupon;

    /**
     * The only whole-number amount here: a Long, not a BigDecimal, so converting it to money needs
     * a rate from elsewhere.
     */
    private Long pmUsedPoints;

    private BigDecimal pmUsedMoney;

    private BigDecimal amount;

    private BigDecimal orderReferralAmount;

    /**
     * platformAmountShareCoupon and sellerAmountShareCoupon are stored next to amountShareCoupon;
     * the class does not check that they sum to it.
     */
    private BigDecimal platformAmountShareCoupon;

    private BigDecimal pmGiftCardAmount;

    private BigDecimal pmPaidByAccount;

    private BigDecimal sellerAmountShareCoupon;

    private BigDecimal thirdPrivilegeShareAmount;

    private BigDecimal platformGoodsReducedAmount;

    /**
     * Set independently of amount; no share is subtracted from or added to amount here.
     */
    private BigDecimal amountShareDeliveryFee;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public Long getPmUsedPoints() {
        return pmUsedPoints;
    }

    public void setPmUsedPoints(Long pmUsedPoints) {
        this.pmUsedPoints = pmUsedPoints;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getPmGiftCardAmount() {
        return pmGiftCardAmount;
    }

    public void setPmGiftCardAmount(BigDecimal pmGiftCardAmount) {
        this.pmGiftCardAmount = pmGiftCardAmount;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getThirdPrivilegeShareAmount() {
        return thirdPrivilegeShareAmount;
    }

    public void setThirdPrivilegeShareAmount(BigDecimal thirdPrivilegeShareAmount) {
        this.thirdPrivilegeShareAmount = thirdPrivilegeShareAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }
}
