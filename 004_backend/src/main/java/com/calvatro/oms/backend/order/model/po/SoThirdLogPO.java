/*
 * Records an order received from a third-party channel, as a BasePO without the IEntity interface
 * the other order classes here implement: channel and external order number, the store, the
 * amounts, delivery contact details, and the outcome of creating the internal order. A new
 * instance starts with soStatus 0 and isDeleted 0, so rows begin in the initial state and not
 * deleted until set otherwise. Apart from those defaults and the overridden getIsDeleted, it only
 * stores and returns values.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 三方日志
 * 
 */
public class SoThirdLogPO extends BasePO {
	
	/** 三方渠道编码 */
	private Integer channelCode;
	/** 外部订单号 */
	private String outOrderCode;
	/** 商户id */
	private Long storeId;
	/** 商户名称 */
	private String storeName;
	/** 运费 */
	private BigDecimal freightAmount;
	/** 商品金额 */
	private BigDecimal goodsAmount;
	/** 保价费 */
	private BigDecimal insuranceClaimsAmount;
	/** 订单总金额 */
	private BigDecimal orderAmount;
	/** 运费优惠金额(平台承担) */
	private BigDecimal platformFreightReducedAmount;
	/** 配送人名 */
	private String deliveryUserName;
	/** 配送人电话 */
	private String deliveryUserMobilePhone;
	/** 配送人地址 */
	private String deliveryUserAddress;
	/** 生单错误信息(作为生单成功或失败，无此字段生单状态成功，有此字段标生单失败，前台暂时可展示为状态字段) */
	private String soError;
	/** 生单状态 0-初始 1-生单成功 2-生单失败 */
	private Integer soStatus = 0;
	/** 生单处理时间 */
	private Date disposeTime;
	/** 生单处理备注 */
	private String disposeNote;
	/** 逻辑删除 */
	private Integer isDeleted = 0;

	public Integer getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(Integer channelCode) {
		this.channelCode = channelCode;
	}

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public BigDecimal getFreightAmount() {
		return freightAmount;
	}

	public void setFreightAmount(BigDecimal freightAmount) {
		this.freightAmount = freightAmount;
	}

	public BigDecimal getGoodsAmount() {
		return goodsAmount;
	}

	public void setGoodsAmount(BigDecimal goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public BigDecimal getInsuranceClaimsAmount() {
		return insuranceClaimsAmount;
	}

	public void setInsuranceClaimsAmount(BigDecimal insuranceClaimsAmount) {
		this.insuranceClaimsAmount = insuranceClaimsAmount;
	}

	/**
	 * Stored independently of goodsAmount, freightAmount and insuranceClaimsAmount; the class
	 * never adds them up, so the total is whatever the caller sets.
	 */
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getPlatformFreightReducedAmount() {
		return platformFreightReducedAmount;
	}

	public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
		this.platformFreightReducedAmount = platformFreightReducedAmount;
	}

	public String getDeliveryUserName() {
		return deliveryUserName;
	}

	public void setDeliveryUserName(String deliveryUserName) {
		this.deliveryUserName = deliveryUserName;
	}

	public String getDeliveryUserMobilePhone() {
		return deliveryUserMobilePhone;
	}

	public void setDeliveryUserMobilePhone(String deliveryUserMobilePhone) {
		this.deliveryUserMobilePhone = deliveryUserMobilePhone;
	}

	public String getDeliveryUserAddress() {
		return deliveryUserAddress;
	}

	public void setDeliveryUserAddress(String deliveryUserAddress) {
		this.deliveryUserAddress = deliveryUserAddress;
	}

	public String getSoError() {
		return soError;
	}

	/**
	 * Sets the error text without touching soStatus; callers must update both together, for
	 * example text with status 2, so the two ways of reading the outcome agree.
	 */
	public void setSoError(String soError) {
		this.soError = soError;
	}

	public Integer getSoStatus() {
		return soStatus;
	}

	/**
	 * Replaces the default of 0; passing null clears it to null rather than back to 0.
	 */
	public void setSoStatus(Integer soStatus) {
		this.soStatus = soStatus;
	}

	public Date getDisposeTime() {
		return disposeTime;
	}

	/**
	 * Time the order-creation outcome was handled; nothing here sets it when soStatus changes.
	 */
	public void setDisposeTime(Date disposeTime) {
		this.disposeTime = disposeTime;
	}

	public String getDisposeNote() {
		return disposeNote;
	}

	public void setDisposeNote(String disposeNote) {
		this.disposeNote = disposeNote;
	}

	/**
	 * Overrides the getter from BasePO so reads return this class's own isDeleted field, which
	 * starts at 0 rather than null.
	 */
	@Override
	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

}
