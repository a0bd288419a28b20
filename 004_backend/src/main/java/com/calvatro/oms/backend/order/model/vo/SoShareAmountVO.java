/*
 * Holds, for one order line, how its money is split. It covers the cash part and the shares of
 * promotion, coupon and referral discounts, points, account balance, gift card and freight. The
 * same discounts are then broken down by who bears them: platform, seller or third party. It also
 * carries a commission rate, the mktCost values and a cost amount. The class is a plain mutable
 * bean with a getter and setter for each field and no other logic, so every value starts as null
 * and no method checks, rounds or reconciles them; any rule that parts add up to a total must be
 * kept by the code that fills it.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import org.springframework.data.annotation.Transient;

@ApiModel("订单分摊信息表VO")
public class SoShareAmountVO extends BaseVO {

	/**
	 * Ties this allocation to one order line by that line's id, and orderCode names the order;
	 * nothing here checks that the two belong together.
	 */
	@ApiModelProperty("so_item表id")
	private java.lang.Long soItemId;

	@ApiModelProperty("订单编号")
	private java.lang.String orderCode;

	/**
	 * The cash share is kept apart from the discount and deduction fields below and is never
	 * computed from them, so a caller that changes a discount share must update this value itself
	 * if the two are meant to balance.
	 */
	@ApiModelProperty("分摊的现金金额")
	private java.math.BigDecimal amount;

	@ApiModelProperty("分摊的促销优惠金额")
	private java.math.BigDecimal amountSharePromotion;

	@ApiModelProperty("分摊的优惠券优惠金额 ")
	private java.math.BigDecimal amountShareCoupon;

	@ApiModelProperty("分摊的优惠码优惠金额")
	private java.math.BigDecimal orderReferralAmount;

	/**
	 * This is a count of points held as Long rather than BigDecimal, while pmUsedMoney holds what
	 * those points were worth; converting between the two is left to callers.
	 */
	@ApiModelProperty("分摊的消耗积分数")
	private java.lang.Long pmUsedPoints;

	@ApiModelProperty("分摊的消耗积分抵扣金额")
	private java.math.BigDecimal pmUsedMoney;

	@ApiModelProperty("分摊的佣金抵扣金额")
	private java.math.BigDecimal pmPaidByAccount;

	@ApiModelProperty("分摊的礼品卡抵扣金额")
	private java.math.BigDecimal pmGiftCardAmount;

	@ApiModelProperty("分摊的运费")
	private java.math.BigDecimal amountShareDeliveryFee;

	/**
	 * The notes value of max length 18 is only Swagger documentation: the setter stores any
	 * BigDecimal whatever its precision, and the same holds for the other four extension fields.
	 */
	@ApiModelProperty(value = "扩展字段1", notes = "最大长度：18")
	private java.math.BigDecimal extField1;

	@ApiModelProperty(value = "扩展字段2", notes = "最大长度：18")
	private java.math.BigDecimal extField2;

	@ApiModelProperty(value = "扩展字段3", notes = "最大长度：18")
	private java.math.BigDecimal extField3;

	@ApiModelProperty(value = "扩展字段4", notes = "最大长度：18")
	private java.math.BigDecimal extField4;

	@ApiModelProperty(value = "扩展字段5", notes = "最大长度：18")
	private java.math.BigDecimal extField5;
	
	/**
	 * The seller, platform and third-party fields from here on split discounts by who bears them.
	 * They are independent of the total shares above (amountShareCoupon, amountSharePromotion,
	 * amountShareDeliveryFee), and no method sums or compares them.
	 */
	@ApiModelProperty("商家优惠金额")
	private BigDecimal sellerAmountShareCoupon;
	
	@ApiModelProperty("商家运费优惠")
	private BigDecimal sellerFreightReducedAmount;

	@ApiModelProperty("平台优惠金额")
	private BigDecimal platformAmountShareCoupon;
	
	/**
	 * This is a separate field from thirdShareAmountCoupon further down, which carries a
	 * near-identical description; setting one leaves the other unchanged, so callers must know
	 * which one a given flow reads.
	 */
	@ApiModelProperty("三方优惠券优惠分摊金额")
	private BigDecimal thridShareAmount;
	
	@ApiModelProperty("平台商品优惠金额（蚂蚁保险优惠）")
	private BigDecimal platformGoodsReducedAmount;
	@ApiModelProperty("平台运费优惠金额（蚂蚁运费优惠）")
	private BigDecimal platformFreightReducedAmount;
	@ApiModelProperty("平台促销优惠分摊金额")
	private BigDecimal platformPromotionDiscountAmount;
	@ApiModelProperty("商家促销优惠分摊金额")
	private BigDecimal sellerPromotionDiscountAmount;
	@ApiModelProperty("三方促销优惠分摊金额")
	private BigDecimal thirdPromotionDiscountAmount;

	/**
	 * Spring Data's Transient tells a Spring Data mapping layer to leave this field out when it
	 * maps the object, so the value lives only on the instance; sellerReducedAmount below is
	 * marked the same way.
	 */
	@ApiModelProperty("平台商品优惠金额")
	@Transient
	private BigDecimal platformReducedAmount;

	@ApiModelProperty("商家商品优惠金额")
	@Transient
	private BigDecimal sellerReducedAmount;

	/**
	 * A ratio rather than a money amount; it sits beside the amounts, but no method here applies
	 * it to them.
	 */
	@ApiModelProperty("佣金比例")
	private BigDecimal commissionRateValue;
	/**
	 * mktCost, mktCostPlatform and mktCostSeller carry no Swagger annotation, so generated API
	 * docs give them no description; they are three separate values, and no method relates mktCost
	 * to the other two.
	 */
	private BigDecimal mktCost;
	private BigDecimal mktCostPlatform;
	private BigDecimal mktCostSeller;

	/**
	 * The (18,2) in notes is documentation only; the setter stores the value with whatever scale
	 * it has, so rounding to two decimals is up to the caller.
	 */
	@ApiModelProperty(value = "订单成本金额", notes = "最大长度：(18,2)")
	private BigDecimal orderCostAmount;
	
	@ApiModelProperty(value = "三方优惠券优惠分摊")
	private BigDecimal thirdShareAmountCoupon;
	@ApiModelProperty(value = "三方促销优惠分摊")
	private BigDecimal thirdShareAmountPromotion;
	@ApiModelProperty(value = "权益抵扣分摊金额")
	private BigDecimal thirdPrivilegeShareAmount;
	@ApiModelProperty(value = "三方运费优惠分摊金额")
	private BigDecimal thirdFreightReducedAmount;

	public BigDecimal getOrderCostAmount() {
		return orderCostAmount;
	}

	public void setOrderCostAmount(BigDecimal orderCostAmount) {
		this.orderCostAmount = orderCostAmount;
	}

	public BigDecimal getMktCost() {
		return mktCost;
	}

	public void setMktCost(BigDecimal mktCost) {
		this.mktCost = mktCost;
	}

	public BigDecimal getMktCostPlatform() {
		return mktCostPlatform;
	}

	public void setMktCostPlatform(BigDecimal mktCostPlatform) {
		this.mktCostPlatform = mktCostPlatform;
	}

	public BigDecimal getMktCostSeller() {
		return mktCostSeller;
	}

	public void setMktCostSeller(BigDecimal mktCostSeller) {
		this.mktCostSeller = mktCostSeller;
	}

	public BigDecimal getCommissionRateValue() {
		return commissionRateValue;
	}

	public void setCommissionRateValue(BigDecimal commissionRateValue) {
		this.commissionRateValue = commissionRateValue;
	}

	public BigDecimal getSellerAmountShareCoupon() {
		return sellerAmountShareCoupon;
	}

	public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
		this.sellerAmountShareCoupon = sellerAmountShareCoupon;
	}

	public BigDecimal getPlatformAmountShareCoupon() {
		return platformAmountShareCoupon;
	}

	public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
		this.platformAmountShareCoupon = platformAmountShareCoupon;
	}

	public void setSoItemId(java.lang.Long value) {
		this.soItemId = value;
	}

	public java.lang.Long getSoItemId() {
		return this.soItemId;
	}

	public void setOrderCode(java.lang.String value) {
		this.orderCode = value;
	}

	public java.lang.String getOrderCode() {
		return this.orderCode;
	}

	/**
	 * Stores the given reference as is. Because BigDecimal is immutable, sharing the instance with
	 * the caller cannot change it later. Like every setter here, it accepts null.
	 */
	public void setAmount(java.math.BigDecimal value) {
		this.amount = value;
	}

	public java.math.BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmountSharePromotion(java.math.BigDecimal value) {
		this.amountSharePromotion = value;
	}

	public java.math.BigDecimal getAmountSharePromotion() {
		return this.amountSharePromotion;
	}

	public void setAmountShareCoupon(java.math.BigDecimal value) {
		this.amountShareCoupon = value;
	}

	public java.math.BigDecimal getAmountShareCoupon() {
		return this.amountShareCoupon;
	}

	public void setOrderReferralAmount(java.math.BigDecimal value) {
		this.orderReferralAmount = value;
	}

	public java.math.BigDecimal getOrderReferralAmount() {
		return this.orderReferralAmount;
	}

	public void setPmUsedPoints(java.lang.Long value) {
		this.pmUsedPoints = value;
	}

	public java.lang.Long getPmUsedPoints() {
		return this.pmUsedPoints;
	}

	public void setPmUsedMoney(java.math.BigDecimal value) {
		this.pmUsedMoney = value;
	}

	public java.math.BigDecimal getPmUsedMoney() {
		return this.pmUsedMoney;
	}

	public void setPmPaidByAccount(java.math.BigDecimal value) {
		this.pmPaidByAccount = value;
	}

	public java.math.BigDecimal getPmPaidByAccount() {
		return this.pmPaidByAccount;
	}

	public java.math.BigDecimal getPmGiftCardAmount() {
		return pmGiftCardAmount;
	}

	public void setPmGiftCardAmount(java.math.BigDecimal pmGiftCardAmount) {
		this.pmGiftCardAmount = pmGiftCardAmount;
	}

	public void setAmountShareDeliveryFee(java.math.BigDecimal value) {
		this.amountShareDeliveryFee = value;
	}

	public java.math.BigDecimal getAmountShareDeliveryFee() {
		return this.amountShareDeliveryFee;
	}

	public java.math.BigDecimal getExtField1() {
		return this.extField1;
	}

	public void setExtField1(java.math.BigDecimal value) {
		this.extField1 = value;
	}

	public java.math.BigDecimal getExtField2() {
		return this.extField2;
	}

	public void setExtField2(java.math.BigDecimal value) {
		this.extField2 = value;
	}

	public java.math.BigDecimal getExtField3() {
		return this.extField3;
	}

	public BigDecimal getPlatformGoodsReducedAmount() {
		return platformGoodsReducedAmount;
	}

	public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
		this.platformGoodsReducedAmount = platformGoodsReducedAmount;
	}

	public BigDecimal getPlatformFreightReducedAmount() {
		return platformFreightReducedAmount;
	}

	public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
		this.platformFreightReducedAmount = platformFreightReducedAmount;
	}

	public BigDecimal getPlatformPromotionDiscountAmount() {
		return platformPromotionDiscountAmount;
	}

	public void setPlatformPromotionDiscountAmount(BigDecimal platformPromotionDiscountAmount) {
		this.platformPromotionDiscountAmount = platformPromotionDiscountAmount;
	}

	public BigDecimal getSellerPromotionDiscountAmount() {
		return sellerPromotionDiscountAmount;
	}

	public void setSellerPromotionDiscountAmount(BigDecimal sellerPromotionDiscountAmount) {
		this.sellerPromotionDiscountAmount = sellerPromotionDiscountAmount;
	}

	/**
	 * The getter and setter work on an ordinary field, so the Transient mark changes nothing in
	 * memory; it affects only what a Spring Data mapping writes and reads.
	 */
	public BigDecimal getPlatformReducedAmount() {
		return platformReducedAmount;
	}

	public void setPlatformReducedAmount(BigDecimal platformReducedAmount) {
		this.platformReducedAmount = platformReducedAmount;
	}

	public BigDecimal getSellerReducedAmount() {
		return sellerReducedAmount;
	}

	public void setSellerReducedAmount(BigDecimal sellerReducedAmount) {
		this.sellerReducedAmount = sellerReducedAmount;
	}

	public void setExtField3(java.math.BigDecimal value) {
		this.extField3 = value;
	}

	public java.math.BigDecimal getExtField4() {
		return this.extField4;
	}

	public void setExtField4(java.math.BigDecimal value) {
		this.extField4 = value;
	}

	public java.math.BigDecimal getExtField5() {
		return this.extField5;
	}

	public void setExtField5(java.math.BigDecimal value) {
		this.extField5 = value;
	}

	public BigDecimal getSellerFreightReducedAmount() {
		return sellerFreightReducedAmount;
	}

	public void setSellerFreightReducedAmount(BigDecimal sellerFreightReducedAmount) {
		this.sellerFreightReducedAmount = sellerFreightReducedAmount;
	}

	public BigDecimal getThirdFreightReducedAmount() {
		return thirdFreightReducedAmount;
	}

	public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
		this.thirdFreightReducedAmount = thirdFreightReducedAmount;
	}

	public BigDecimal getThirdPrivilegeShareAmount() {
		return thirdPrivilegeShareAmount;
	}

	public void setThirdPrivilegeShareAmount(BigDecimal thirdPrivilegeShareAmount) {
		this.thirdPrivilegeShareAmount = thirdPrivilegeShareAmount;
	}

	public BigDecimal getThridShareAmount() {
		return thridShareAmount;
	}

	public void setThridShareAmount(BigDecimal thridShareAmount) {
		this.thridShareAmount = thridShareAmount;
	}

	public BigDecimal getThirdPromotionDiscountAmount() {
		return thirdPromotionDiscountAmount;
	}

	public void setThirdPromotionDiscountAmount(BigDecimal thirdPromotionDiscountAmount) {
		this.thirdPromotionDiscountAmount = thirdPromotionDiscountAmount;
	}

	/**
	 * Returns the stored reference, which may be null. Amounts here are never defaulted to zero,
	 * so callers adding several shares together must treat null as absent.
	 */
	public BigDecimal getThirdShareAmountCoupon() {
		return thirdShareAmountCoupon;
	}

	public void setThirdShareAmountCoupon(BigDecimal thirdShareAmountCoupon) {
		this.thirdShareAmountCoupon = thirdShareAmountCoupon;
	}

	public BigDecimal getThirdShareAmountPromotion() {
		return thirdShareAmountPromotion;
	}

	public void setThirdShareAmountPromotion(BigDecimal thirdShareAmountPromotion) {
		this.thirdShareAmountPromotion = thirdShareAmountPromotion;
	}
	
}
