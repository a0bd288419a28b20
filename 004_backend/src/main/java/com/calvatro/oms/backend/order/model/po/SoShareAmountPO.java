/*
 * Holds the amounts allocated to one order line, linked by soItemId and orderCode, as a BasePO
 * that is also an IEntity. It carries the line's share of promotions, coupons, delivery fee and
 * referral amounts, the payment splits, the platform, seller and third-party discount shares,
 * marketing costs, a commission rate and five spare numeric fields. The class only stores and
 * returns values: it does no rounding, summing or null replacement, so every total or split
 * relation named in its comments must be kept by the code that fills it.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 金额信息-行级别
 *
 */
public class SoShareAmountPO extends BasePO implements IEntity {
    /**
     * 订单行Id
     */
    private Long soItemId;
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 所有金额均摊合计
     */
    private BigDecimal amount;

    /**
     * 均摊的促销金额
     */
    private BigDecimal amountSharePromotion;
    /**
     * 均摊的优惠券金额
     */
    private BigDecimal amountShareCoupon;
    /**
     * 均摊的订单级别推荐人金额
     */
    private BigDecimal orderReferralAmount;
    /**
     * 物品积分金额
     */
    private Long pmUsedPoints;
    /**
     * 余额支付金额
     */
    private BigDecimal pmUsedMoney;
    /**
     * 货到付款金额
     */
    private BigDecimal pmPaidByAccount;
    /**
     * 礼品卡抵扣金额
     */
    private BigDecimal pmGiftCardAmount;
    /**
     * 均摊的运费金额
     */
    private BigDecimal amountShareDeliveryFee;

    /**
     * Seller share of the coupon allocation, beside amountShareCoupon above; no code here makes
     * the seller and platform shares add up to that total.
     */
    @ApiModelProperty("商家优惠金额")
    private BigDecimal sellerAmountShareCoupon;

    /**
	 * 商家运费优惠金额
	 */
    private BigDecimal sellerFreightReducedAmount;
    /**
     * Platform share of the coupon allocation, the counterpart of sellerAmountShareCoupon; the two
     * are set independently.
     */
    @ApiModelProperty("平台优惠金额")
    private BigDecimal platformAmountShareCoupon;

    /**
	 * 平台优惠金额
	 */
    private BigDecimal platformPromotionDiscountAmount;
    /**
	 * 商家优惠金额
	 */
    private BigDecimal sellerPromotionDiscountAmount;
    /**
     * The five extension fields are spare BigDecimal slots with no meaning assigned in this class;
     * the notes give a maximum length of 18, which nothing here enforces, so callers must keep
     * values within it.
     */
    @ApiModelProperty( value = "扩展字段1",notes = "最大长度：18")
    private BigDecimal extField1;
    @ApiModelProperty( value = "扩展字段2",notes = "最大长度：18")
    private BigDecimal extField2;
    @ApiModelProperty( value = "扩展字段3",notes = "最大长度：18")
    private BigDecimal extField3;
    @ApiModelProperty( value = "扩展字段4",notes = "最大长度：18")
    private BigDecimal extField4;
    @ApiModelProperty( value = "扩展字段5",notes = "最大长度：18")
    private BigDecimal extField5;

    /**
     * Platform-borne reduction on goods, kept apart from platformPromotionDiscountAmount and
     * platformAmountShareCoupon; the three are separate fields and no code here adds them
     * together.
     */
    @ApiModelProperty( value = "平台商品优惠金额 蚂蚁保险优惠",notes = "最大长度：18")
    private BigDecimal platformGoodsReducedAmount;

    /**
     * Platform-borne freight reduction; the seller-side counterpart is sellerFreightReducedAmount
     * and the third-party one is thirdFreightReducedAmount.
     */
    @ApiModelProperty( value = "平台运费优惠金额  蚂蚁配送红包",notes = "最大长度：18")
    private BigDecimal platformFreightReducedAmount;

    /**
     * 佣金比例
     */
    @ApiModelProperty("佣金比例")
    private BigDecimal commissionRateValue;

    /**
     * 分摊金额
     */
    @ApiModelProperty("分摊金额")
    private BigDecimal thirdPrivilegeShareAmount;

    /**
     * 三方运费优惠分摊金额
     */
    @ApiModelProperty("三方运费优惠分摊金额")
    private BigDecimal thirdFreightReducedAmount;

	/**
	 * 总营销成本（平台成本+商家成本）
	 */
	private BigDecimal mktCost;

	/**
	 * 平台成本
	 */
	private BigDecimal mktCostPlatform;

	/**
	 * 商家成本
	 */
	private BigDecimal mktCostSeller;

    /**
     * Line cost amount; the notes give an (18,2) size, so values should carry at most two decimal
     * places, and BigDecimal does not round to that by itself.
     */
    @ApiModelProperty(value = "订单成本金额",notes = "最大长度：(18,2)")
    private BigDecimal orderCostAmount;

    /**
     * 支付宝支付券优惠(预估优惠)
     */
    @ApiModelProperty("支付宝支付券优惠(预估优惠) ")
    private BigDecimal alipayCouponDiscountAmount;

    /**
     * 三方优惠券优惠分摊
     */
    @ApiModelProperty("三方优惠券优惠分摊")
    private BigDecimal thirdShareAmountCoupon;

    /**
     * 三方促销优惠分摊
     */
    @ApiModelProperty("三方促销优惠分摊")
    private BigDecimal thirdShareAmountPromotion;

    public BigDecimal getOrderCostAmount() {
        return orderCostAmount;
    }

    public void setOrderCostAmount(BigDecimal orderCostAmount) {
        this.orderCostAmount = orderCostAmount;
    }

	public BigDecimal getMktCost() {
		return mktCost;
	}

	/**
	 * Plain setter: the total is not derived from mktCostPlatform and mktCostSeller, so setting
	 * either part must be followed by setting this one to keep, for example, 3.00 + 2.00 = 5.00.
	 */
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

    /**
     * A rate, not an amount; nothing here fixes whether it is a fraction such as 0.05 or a
     * percentage such as 5, so callers must agree on the scale.
     */
    public void setCommissionRateValue(BigDecimal commissionRateValue) {
        this.commissionRateValue = commissionRateValue;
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

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Stores the combined allocated amount as given; it is not recomputed from the share fields.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }

    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    /**
     * Takes a Long count rather than a BigDecimal, so the points value is whole-numbered and
     * cannot hold fractions, unlike the money fields.
     */
    public void setPmUsedPoints(Long pmUsedPoints) {
        this.pmUsedPoints = pmUsedPoints;
    }

    public Long getPmUsedPoints() {
        return pmUsedPoints;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney;
    }

    public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
        this.pmPaidByAccount = pmPaidByAccount;
    }

    public BigDecimal getPmPaidByAccount() {
        return pmPaidByAccount;
    }

    public BigDecimal getPmGiftCardAmount() {
        return pmGiftCardAmount;
    }

    public void setPmGiftCardAmount(BigDecimal pmGiftCardAmount) {
        this.pmGiftCardAmount = pmGiftCardAmount;
    }

    /**
     * Line share of the delivery fee; BigDecimal equals also compares scale, so 1.0 and 1.00
     * differ, and compareTo should be used when comparing allocated amounts.
     */
    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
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

	public BigDecimal getExtField1() {
        return extField1;
    }

    public void setExtField1(BigDecimal extField1) {
        this.extField1 = extField1;
    }

    public BigDecimal getExtField2() {
        return extField2;
    }

    public void setExtField2(BigDecimal extField2) {
        this.extField2 = extField2;
    }

    public BigDecimal getExtField3() {
        return extField3;
    }

    public void setExtField3(BigDecimal extField3) {
        this.extField3 = extField3;
    }

    public BigDecimal getExtField4() {
        return extField4;
    }

    public void setExtField4(BigDecimal extField4) {
        this.extField4 = extField4;
    }

    public BigDecimal getExtField5() {
        return extField5;
    }

    public void setExtField5(BigDecimal extField5) {
        this.extField5 = extField5;
    }

    public BigDecimal getSellerFreightReducedAmount() {
        return sellerFreightReducedAmount;
    }

    public void setSellerFreightReducedAmount(BigDecimal sellerFreightReducedAmount) {
        this.sellerFreightReducedAmount = sellerFreightReducedAmount;
    }

    /**
     * Generic third-party allocation, held separately from the third-party coupon, promotion and
     * freight fields; none is derived from another.
     */
    public BigDecimal getThirdPrivilegeShareAmount() {
        return thirdPrivilegeShareAmount;
    }

    public void setThirdPrivilegeShareAmount(BigDecimal thirdPrivilegeShareAmount) {
        this.thirdPrivilegeShareAmount = thirdPrivilegeShareAmount;
    }

    public BigDecimal getThirdFreightReducedAmount() {
        return thirdFreightReducedAmount;
    }

    public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
        this.thirdFreightReducedAmount = thirdFreightReducedAmount;
    }

    /**
     * Stored as given; no conversion from an estimated to a final amount happens in this class.
     */
    public BigDecimal getAlipayCouponDiscountAmount() {
        return alipayCouponDiscountAmount;
    }

    public void setAlipayCouponDiscountAmount(BigDecimal alipayCouponDiscountAmount) {
        this.alipayCouponDiscountAmount = alipayCouponDiscountAmount;
    }

    public BigDecimal getThirdShareAmountCoupon() {
        return thirdShareAmountCoupon;
    }

    public void setThirdShareAmountCoupon(BigDecimal thirdShareAmountCoupon) {
        this.thirdShareAmountCoupon = thirdShareAmountCoupon;
    }

    /**
     * Last of the third-party allocations; with thirdShareAmountCoupon and
     * thirdFreightReducedAmount these are independent fields, and any total over them must be
     * computed by callers, treating null as absent.
     */
    public BigDecimal getThirdShareAmountPromotion() {
        return thirdShareAmountPromotion;
    }

    public void setThirdShareAmountPromotion(BigDecimal thirdShareAmountPromotion) {
        this.thirdShareAmountPromotion = thirdShareAmountPromotion;
    }
}
