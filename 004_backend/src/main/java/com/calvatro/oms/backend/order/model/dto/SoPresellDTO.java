/*
 * Holds the presale data attached to one order as a plain mutable bean, with prices, schedule
 * times, codes and coded flags in separate fields. No constructor sets anything, so every field is
 * null until assigned. Getters return fields as stored and setters overwrite them without
 * validation or derived updates. Setting one price or date therefore never changes another. Every
 * field type is serializable, so instances can go through Java serialization. The default
 * identity-based equals applies.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SoPresell 数据传输对象
 */
public class SoPresellDTO implements Serializable {

    /**
     * presellId, orderCode, parentOrderCode and presellOrderCode are stored independently; this
     * class never checks that they refer to the same presale or order.
     */
    private Long presellId;

    private String presellName;

    private String orderCode;

    private String parentOrderCode;

    /**
     * userId, merchantId and distributorId are nullable Longs; code that unboxes them must check
     * for null first.
     */
    private Long userId;

    private Long merchantId;

    private Long distributorId;

    /**
     * The three BigDecimal prices are stored independently. No value is derived from another here,
     * and nothing checks how they relate, so callers that need a relation must compute and enforce
     * it.
     */
    private BigDecimal presellTotalPrice;

    private BigDecimal presellDownPrice;

    private BigDecimal presellOffsetPrice;

    /**
     * presellStartTime, presellEndTime, diliverTime, offsetPaymentDate and offsetEndTime are
     * mutable Dates shared by reference. The setters do not order them, so an end before a start
     * is stored as given.
     */
    private Date presellStartTime;

    private Date presellEndTime;

    /**
     * presellType, canUseCoupon, returnOffsetFlag, offsetPaymentType and messageStatus are coded
     * integers; any value or null is accepted.
     */
    private Integer presellType;

    /**
     * An Integer, so null and 0 are distinct states that callers must tell apart.
     */
    private Integer presellStock;

    private Integer canUseCoupon;

    private Date diliverTime;

    /**
     * A BigDecimal stored as given; it is not computed from the presale prices.
     */
    private BigDecimal orderPaidByAccount;

    private Integer isAvailable;

    /**
     * versionNo and the three text fields after it are carried unchanged; the bean does not
     * increment versionNo.
     */
    private Integer versionNo;

    private String createUsermac;

    private String updateUsermac;

    private String clientVersionno;

    private Integer returnOffsetFlag;

    private String presellOrderCode;

    private Date offsetPaymentDate;

    private Integer offsetPaymentType;

    /**
     * A String, while offsetPaymentType is an Integer; both pass through without conversion.
     */
    private String orderPaymentTwoType;

    private Integer messageStatus;

    private Date offsetEndTime;

    public Long getPresellId() {
        return presellId;
    }

    public void setPresellId(Long presellId) {
        this.presellId = presellId;
    }

    public String getPresellName() {
        return presellName;
    }

    public void setPresellName(String presellName) {
        this.presellName = presellName;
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public BigDecimal getPresellTotalPrice() {
        return presellTotalPrice;
    }

    public void setPresellTotalPrice(BigDecimal presellTotalPrice) {
        this.presellTotalPrice = presellTotalPrice;
    }

    public BigDecimal getPresellDownPrice() {
        return presellDownPrice;
    }

    public void setPresellDownPrice(BigDecimal presellDownPrice) {
        this.presellDownPrice = presellDownPrice;
    }

    public BigDecimal getPresellOffsetPrice() {
        return presellOffsetPrice;
    }

    public void setPresellOffsetPrice(BigDecimal presellOffsetPrice) {
        this.presellOffsetPrice = presellOffsetPrice;
    }

    public Date getPresellStartTime() {
        return presellStartTime;
    }

    public void setPresellStartTime(Date presellStartTime) {
        this.presellStartTime = presellStartTime;
    }

    public Date getPresellEndTime() {
        return presellEndTime;
    }

    public void setPresellEndTime(Date presellEndTime) {
        this.presellEndTime = presellEndTime;
    }

    public Integer getPresellType() {
        return presellType;
    }

    public void setPresellType(Integer presellType) {
        this.presellType = presellType;
    }

    public Integer getPresellStock() {
        return presellStock;
    }

    public void setPresellStock(Integer presellStock) {
        this.presellStock = presellStock;
    }

    public Integer getCanUseCoupon() {
        return canUseCoupon;
    }

    public void setCanUseCoupon(Integer canUseCoupon) {
        this.canUseCoupon = canUseCoupon;
    }

    public Date getDiliverTime() {
        return diliverTime;
    }

    public void setDiliverTime(Date diliverTime) {
        this.diliverTime = diliverTime;
    }

    public BigDecimal getOrderPaidByAccount() {
        return orderPaidByAccount;
    }

    public void setOrderPaidByAccount(BigDecimal orderPaidByAccount) {
        this.orderPaidByAccount = orderPaidByAccount;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public Integer getReturnOffsetFlag() {
        return returnOffsetFlag;
    }

    public void setReturnOffsetFlag(Integer returnOffsetFlag) {
        this.returnOffsetFlag = returnOffsetFlag;
    }

    public String getPresellOrderCode() {
        return presellOrderCode;
    }

    public void setPresellOrderCode(String presellOrderCode) {
        this.presellOrderCode = presellOrderCode;
    }

    public Date getOffsetPaymentDate() {
        return offsetPaymentDate;
    }

    public void setOffsetPaymentDate(Date offsetPaymentDate) {
        this.offsetPaymentDate = offsetPaymentDate;
    }

    public Integer getOffsetPaymentType() {
        return offsetPaymentType;
    }

    public void setOffsetPaymentType(Integer offsetPaymentType) {
        this.offsetPaymentType = offsetPaymentType;
    }

    public String getOrderPaymentTwoType() {
        return orderPaymentTwoType;
    }

    public void setOrderPaymentTwoType(String orderPaymentTwoType) {
        this.orderPaymentTwoType = orderPaymentTwoType;
    }

    public Integer getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(Integer messageStatus) {
        this.messageStatus = messageStatus;
    }

    public Date getOffsetEndTime() {
        return offsetEndTime;
    }

    public void setOffsetEndTime(Date offsetEndTime) {
        this.offsetEndTime = offsetEndTime;
    }
}
