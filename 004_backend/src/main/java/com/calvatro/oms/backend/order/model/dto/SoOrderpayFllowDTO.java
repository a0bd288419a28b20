/*
 * Holds one payment-flow record of an order as a plain mutable bean. A new instance has every
 * field null, since no constructor or initializer sets one. Getters return fields as stored and
 * setters replace them without validation, so any consistency between the amounts, codes and times
 * is left to callers. The class serializes with standard Java serialization because every field
 * type is serializable. It has no equals or hashCode, so instances compare by identity.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SoOrderpayFllow 数据传输对象
 */
public class SoOrderpayFllowDTO implements Serializable {

    private String orderCode;

    /**
     * A coded integer stored as given; null and out-of-range values are both accepted.
     */
    private Integer paymentChannel;

    private String paymentNo;

    /**
     * BigDecimal keeps exact decimal values, so adding or subtracting amount, promotionAmount and
     * originalAmount with BigDecimal methods stays exact. Being immutable, the instance can be
     * shared through the getter.
     */
    private BigDecimal amount;

    private BigDecimal promotionAmount;

    private Long installmentId;

    /**
     * type and fllowType are separate coded integers; nothing in this class relates them or checks
     * their range.
     */
    private Integer type;

    private String fllowRemark;

    private Integer fllowType;

    private String remitName;

    private String remark;

    /**
     * versionNo and the three text fields after it pass through unchanged; this bean never
     * increments versionNo itself.
     */
    private Integer versionNo;

    private String createUsermac;

    private String updateUsermac;

    private String clientVersionno;

    /**
     * Kept as text exactly as set; no format is enforced here.
     */
    private String collectionAccount;

    private String photoPath;

    /**
     * An Integer rather than a Boolean, so any integer or null can be stored, not just two states.
     */
    private Integer isAvailable;

    /**
     * payTime's Date is shared by reference with the caller on both set and get, so mutating it
     * elsewhere changes this record.
     */
    private Date payTime;

    private Long accountId;

    private Integer orderPaymentSource;

    private String outPaymentNo;

    /**
     * originalAmount and currencyCode are plain fields; no conversion between amount and
     * originalAmount happens in this class.
     */
    private BigDecimal originalAmount;

    private String currencyCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public Long getInstallmentId() {
        return installmentId;
    }

    public void setInstallmentId(Long installmentId) {
        this.installmentId = installmentId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getFllowRemark() {
        return fllowRemark;
    }

    public void setFllowRemark(String fllowRemark) {
        this.fllowRemark = fllowRemark;
    }

    public Integer getFllowType() {
        return fllowType;
    }

    public void setFllowType(Integer fllowType) {
        this.fllowType = fllowType;
    }

    public String getRemitName() {
        return remitName;
    }

    public void setRemitName(String remitName) {
        this.remitName = remitName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCollectionAccount() {
        return collectionAccount;
    }

    public void setCollectionAccount(String collectionAccount) {
        this.collectionAccount = collectionAccount;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Integer getOrderPaymentSource() {
        return orderPaymentSource;
    }

    public void setOrderPaymentSource(Integer orderPaymentSource) {
        this.orderPaymentSource = orderPaymentSource;
    }

    public String getOutPaymentNo() {
        return outPaymentNo;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
