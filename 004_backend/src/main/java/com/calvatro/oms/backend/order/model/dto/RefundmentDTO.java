/*
 * Carries one refund record. It holds the order, return and refund codes, the amounts involved,
 * channel, status and type codes, apply and completion times, and payment and account references.
 * It also has the isAvailable, versionNo and create/update/client marker fields that
 * SoAttachmentDTO has. No amount is derived from another, so every figure must be set by the
 * caller.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Refundment 数据传输对象
 */
public class RefundmentDTO implements Serializable {

    private String orderCode;

    private String returnCode;

    private String refundmentCode;

    /**
     * amount and originalAmount are stored separately and never compared here, so a rule such as
     * amount not exceeding originalAmount must be enforced by whoever fills them.
     */
    private BigDecimal amount;

    private BigDecimal originalAmount;

    /**
     * Integer code with no allowed values defined in this class; an unknown code passes through
     * unchanged.
     */
    private Integer channel;

    /**
     * applyTime and refundmentTime are mutable Date objects shared by reference, so copy one
     * before changing it or the DTO changes too.
     */
    private Date applyTime;

    private Date refundmentTime;

    private String voucher;

    /**
     * Boxed Integer: null means no status was set, distinct from any numeric code.
     */
    private Integer refundmentStatus;

    private Integer refundmentType;

    private Integer isAvailable;

    /**
     * Integer with no increment logic here; the value set is the value read back.
     */
    private Integer versionNo;

    private String createUsermac;

    private String updateUsermac;

    private String clientVersionno;

    private String paymentNo;

    /**
     * Boxed Long, null when unset.
     */
    private Long accountId;

    private String parentOrderCode;

    private String equipCode;

    /**
     * Free-form String with no check against a currency list; the BigDecimal amounts hold no
     * currency of their own.
     */
    private String currencyCode;

    /**
     * freight and payCouponAmount are separate BigDecimals that this class never adds into amount;
     * whether amount includes them depends on the code that sets them.
     */
    private BigDecimal freight;

    private BigDecimal payCouponAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getRefundmentCode() {
        return refundmentCode;
    }

    public void setRefundmentCode(String refundmentCode) {
        this.refundmentCode = refundmentCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public Date getRefundmentTime() {
        return refundmentTime;
    }

    public void setRefundmentTime(Date refundmentTime) {
        this.refundmentTime = refundmentTime;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public Integer getRefundmentStatus() {
        return refundmentStatus;
    }

    public void setRefundmentStatus(Integer refundmentStatus) {
        this.refundmentStatus = refundmentStatus;
    }

    public Integer getRefundmentType() {
        return refundmentType;
    }

    public void setRefundmentType(Integer refundmentType) {
        this.refundmentType = refundmentType;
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

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public BigDecimal getPayCouponAmount() {
        return payCouponAmount;
    }

    public void setPayCouponAmount(BigDecimal payCouponAmount) {
        this.payCouponAmount = payCouponAmount;
    }
}
