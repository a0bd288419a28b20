/*
 * Carries one flat export row for an order: its type, code, channel, merchant, store and creation
 * time, four status values each paired with a display name, and the product line's name, unit,
 * quantity, price, amount and discounts. Every field is an object type with a plain getter and
 * setter, so any column may be null until set. Nothing here derives one field from another, so
 * status names, amounts and discounts must all be filled in by the caller.
 */
package com.calvatro.oms.backend.order.model.po;

import java.math.BigDecimal;
import java.util.Date;

public class OrderSynchronizationExportPO {
	private String orderType;
	private String orderCode;
	private String channelCode;
	private String merchantName;
	private String storeName;
	/**
	 * The setter stores the given Date object itself, so a later change to that object through
	 * another reference shows up in this row.
	 */
	private Date orderCreateTime;
	/**
	 * The numeric status and the orderStatusName field are set separately, and nothing here keeps
	 * them in step; the same holds for the three other status and name pairs.
	 */
	private Integer orderStatus;
	private String orderStatusName;
	private Integer mdtOrderStatus;
	private String mdtOrderStatusName;
	private Integer mdERPOrderStatus;
	private String mdERPOrderStatusName;
	private Integer dsERPOrderStatus;
	private String dsERPOrderStatusName;
	private String productCname;
	private String unit;
	/**
	 * Kept as a BigDecimal rather than an integer, so a fractional quantity such as 1.5 fits.
	 */
	private BigDecimal productItemNum;
	private BigDecimal productPriceSale;
	/**
	 * Stored as given and not computed from quantity times price, so a row with 2 units at 3.50
	 * holds whatever amount the caller sets rather than 7.00.
	 */
	private BigDecimal productItemAmount;
	/**
	 * The order, platform and merchant discounts are three separate values, and no total is kept
	 * here. Whether they add up is left to whoever fills them.
	 */
	private BigDecimal orderDiscountAmount;
	private BigDecimal platformDiscountAmount;
	private BigDecimal merchantDiscountAmount;

	private BigDecimal originalDeliveryFee; // 商家配送费

	public BigDecimal getOriginalDeliveryFee() {
		return originalDeliveryFee;
	}

	public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
		this.originalDeliveryFee = originalDeliveryFee;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public Date getOrderCreateTime() {
		return orderCreateTime;
	}

	public void setOrderCreateTime(Date orderCreateTime) {
		this.orderCreateTime = orderCreateTime;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getMdtOrderStatus() {
		return mdtOrderStatus;
	}

	public void setMdtOrderStatus(Integer mdtOrderStatus) {
		this.mdtOrderStatus = mdtOrderStatus;
	}

	public Integer getMdERPOrderStatus() {
		return mdERPOrderStatus;
	}

	public void setMdERPOrderStatus(Integer mdERPOrderStatus) {
		this.mdERPOrderStatus = mdERPOrderStatus;
	}

	public Integer getDsERPOrderStatus() {
		return dsERPOrderStatus;
	}

	public void setDsERPOrderStatus(Integer dsERPOrderStatus) {
		this.dsERPOrderStatus = dsERPOrderStatus;
	}

	public String getProductCname() {
		return productCname;
	}

	public void setProductCname(String productCname) {
		this.productCname = productCname;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public BigDecimal getProductItemNum() {
		return productItemNum;
	}

	public void setProductItemNum(BigDecimal productItemNum) {
		this.productItemNum = productItemNum;
	}

	public BigDecimal getProductPriceSale() {
		return productPriceSale;
	}

	public void setProductPriceSale(BigDecimal productPriceSale) {
		this.productPriceSale = productPriceSale;
	}

	public BigDecimal getProductItemAmount() {
		return productItemAmount;
	}

	public void setProductItemAmount(BigDecimal productItemAmount) {
		this.productItemAmount = productItemAmount;
	}

	public BigDecimal getOrderDiscountAmount() {
		return orderDiscountAmount;
	}

	public void setOrderDiscountAmount(BigDecimal orderDiscountAmount) {
		this.orderDiscountAmount = orderDiscountAmount;
	}

	public BigDecimal getPlatformDiscountAmount() {
		return platformDiscountAmount;
	}

	public void setPlatformDiscountAmount(BigDecimal platformDiscountAmount) {
		this.platformDiscountAmount = platformDiscountAmount;
	}

	public BigDecimal getMerchantDiscountAmount() {
		return merchantDiscountAmount;
	}

	public void setMerchantDiscountAmount(BigDecimal merchantDiscountAmount) {
		this.merchantDiscountAmount = merchantDiscountAmount;
	}


	/**
	 * The accessors for the four status-name fields are grouped here, after the others. A change
	 * to one status pair means editing both this block and the matching accessors above.
	 */
	public String getOrderStatusName() {
		return orderStatusName;
	}

	public void setOrderStatusName(String orderStatusName) {
		this.orderStatusName = orderStatusName;
	}

	public String getMdtOrderStatusName() {
		return mdtOrderStatusName;
	}

	public void setMdtOrderStatusName(String mdtOrderStatusName) {
		this.mdtOrderStatusName = mdtOrderStatusName;
	}

	public String getMdERPOrderStatusName() {
		return mdERPOrderStatusName;
	}

	public void setMdERPOrderStatusName(String mdERPOrderStatusName) {
		this.mdERPOrderStatusName = mdERPOrderStatusName;
	}

	public String getDsERPOrderStatusName() {
		return dsERPOrderStatusName;
	}

	public void setDsERPOrderStatusName(String dsERPOrderStatusName) {
		this.dsERPOrderStatusName = dsERPOrderStatusName;
	}
}
