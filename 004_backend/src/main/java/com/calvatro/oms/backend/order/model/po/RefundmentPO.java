/*
 * Holds one refund record as plain mutable state: each private field has a getter and a setter
 * that read or write it directly, with no validation, defaulting or conversion between fields. The
 * money fields are BigDecimal and stay null until set, so callers adding or subtracting amount,
 * originalAmount, freight or payCouponAmount must handle null themselves. Anything beyond these
 * fields, such as identity or audit data, comes from BasePO and IEntity.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

public class RefundmentPO extends BasePO implements IEntity{

	private String orderCode;

	private String returnCode;

	private String refundmentCode;

	/**
	 * amount and originalAmount are independent fields. Nothing in this class derives one from the
	 * other or keeps them consistent, so whoever builds the record must set both.
	 */
	private BigDecimal amount;

	private BigDecimal originalAmount;

	/**
	 * channel, refundmentStatus and refundmentType are boxed Integers, so an unset code is null
	 * rather than 0. Compare them with equals, because == on Integer only matches reliably inside
	 * the small cached range.
	 */
	private Integer channel;

	/**
	 * applyTime and refundmentTime hold the caller's Date object itself. Changing that Date after
	 * calling the setter also changes the value this record holds.
	 */
	private Date applyTime;

	private Date refundmentTime;

	private String voucher;

	private Integer refundmentStatus;

	private Integer refundmentType;

	private Integer isAvailable;

	private Integer versionNo;

	private String createUsermac;

	private String updateUsermac;

	private String clientVersionno;
	/**
	 * 付款单号
	 */
	private String paymentNo;

	/**
	 * 交易流水表id
	 */
	private Long accountId;

	//父订单编码
	private String parentOrderCode;

	//支付大平台设备号
	private String equipCode;

	/**
	 * The BigDecimal amounts carry no currency of their own, and this is the only currency field
	 * declared in the class.
	 */
	private String currencyCode;
    /**
     * 运费
     */
    private BigDecimal freight;

	/** 支付券优惠金额**/
	@ApiModelProperty("支付券优惠金额")
    private BigDecimal payCouponAmount;

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setRefundmentCode(String refundmentCode) {
		this.refundmentCode = refundmentCode;
	}

	public String getRefundmentCode() {
		return refundmentCode;
	}

	/**
	 * BigDecimal keeps the scale it was given, so 10.0 and 10.00 are not equal under equals();
	 * compare refund amounts with compareTo, which returns 0 for that pair.
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}

	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

	public void setChannel(Integer channel) {
		this.channel = channel;
	}

	public Integer getChannel() {
		return channel;
	}

	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}

	public Date getApplyTime() {
		return applyTime;
	}

	public void setRefundmentTime(Date refundmentTime) {
		this.refundmentTime = refundmentTime;
	}

	public Date getRefundmentTime() {
		return refundmentTime;
	}

	public void setVoucher(String voucher) {
		this.voucher = voucher;
	}

	public String getVoucher() {
		return voucher;
	}

	public void setRefundmentStatus(Integer refundmentStatus) {
		this.refundmentStatus = refundmentStatus;
	}

	public Integer getRefundmentStatus() {
		return refundmentStatus;
	}

	public void setRefundmentType(Integer refundmentType) {
		this.refundmentType = refundmentType;
	}

	public Integer getRefundmentType() {
		return refundmentType;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

	public void setCreateUsermac(String createUsermac) {
		this.createUsermac = createUsermac;
	}

	public String getCreateUsermac() {
		return createUsermac;
	}

	public void setUpdateUsermac(String updateUsermac) {
		this.updateUsermac = updateUsermac;
	}

	public String getUpdateUsermac() {
		return updateUsermac;
	}

	public void setClientVersionno(String clientVersionno) {
		this.clientVersionno = clientVersionno;
	}

	public String getClientVersionno() {
		return clientVersionno;
	}

	public void setPaymentNo(String paymentNo) {
		this.paymentNo = paymentNo;
	}

	public String getPaymentNo() {
		return paymentNo;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}

	public Long getAccountId() {
		return accountId;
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

	/**
	 * Returns payCouponAmount exactly as last set, or null if it was never set, so any total that
	 * subtracts it needs a null check first.
	 */
	public BigDecimal getPayCouponAmount() {
		return payCouponAmount;
    }

	public void setPayCouponAmount(BigDecimal payCouponAmount) {
		this.payCouponAmount = payCouponAmount;
	}
}
