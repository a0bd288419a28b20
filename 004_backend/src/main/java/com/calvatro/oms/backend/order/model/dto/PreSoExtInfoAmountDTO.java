/*
 * Holds the money breakdown of one order as BigDecimal amounts, plus two reference strings. The
 * amounts cover order, goods and paid totals, merchant and platform discounts, fees, insurance and
 * medicare shares. Each field has a public getter and a setter that stores the argument as given,
 * so the object derives nothing, sets no defaults and leaves unset amounts null. toString turns
 * the whole object into JSON with fastjson, which reads it through those getters.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The (必填) markers below are documentation only: this class has no validation annotation and no
 * setter checks its argument, so a required amount stays null until a caller sets it. Code that
 * sums these amounts must guard against null, because BigDecimal.add(null) throws
 * NullPointerException.
 */
public class PreSoExtInfoAmountDTO implements Serializable {
    /**
     * 订单金额(必填)
     */
    private BigDecimal orderAmount;
    /**
     * 商品金额(必填)
     */
    private BigDecimal goodsAmount;
    /**
     * 实际支付总金额(必填)
     */
    private BigDecimal payAmount;


    /**
     * 店铺满减折扣(必填)
     */
    private BigDecimal merchantsReducedAmount;
    /**
     * 店铺运费折扣(必填)
     */
    private BigDecimal merchantsFreightReducedAmount;
    /**
     * 商家商品券优惠金额
     */
    private BigDecimal merchantsGoodsReducedAmount;
    /**
     * 商家商品券优惠金额
     */
    private BigDecimal merchantsGoodsCouponAmount;
    /**
     * 平台优惠折扣
     */
    private BigDecimal platformReducedAmount;
    /**
     * 平台运费优惠
     */
    private BigDecimal platformFreightReducedAmount;
    /**
     * 平台商品券优惠金额
     */
    private BigDecimal platformGoodsReducedAmount;
    /**
     * 平台商品券优惠金额
     */
    private BigDecimal platformShareCouponAmount;
    /**
     * These four mjk amounts sit beside the platform reduction, freight, goods reduction and goods
     * coupon fields but are stored independently; no method here copies, sums or compares them, so
     * any agreement between the two groups is kept by the caller.
     */
    private BigDecimal mjkPlatformReducedAmount;
    private BigDecimal mjkPlatformFreightReducedAmount;
    private BigDecimal mjkPlatformGoodsReducedAmount;
    private BigDecimal mjkPlatformGoodsCouponAmount;
    /**
     * 包装费(可空)
     */
    private BigDecimal packageMoney;
    /**
     * 药店佣金(可空)
     */
    private BigDecimal pharmacyCommission;
    /**
     * 运费(可空)
     */
    private BigDecimal freightAmount;
    /**
     * 药店运费(可空)
     */
    private BigDecimal pharmacyFreight;
    //阿里健康处方单
    private String tradeNo;
    /**
     * 保险合同理赔金额
     */
    private BigDecimal insuranceClaimsAmount;

    /**
     * 医保池子总支付金额(减少了商品里记的社保和商保的金额)
     */
    private BigDecimal medicarePoolAmount;

    /**
     * The class never derives this value or checks how the medicare pool, personal and own-pay
     * amounts relate; each holds exactly what its setter received.
     */
    private BigDecimal medicarePersonalAmount;

    /**
     * 医保自费金额(=所有子项里记的自费医保之和)
     */
    private BigDecimal medicareOwnAmount;

    /**
     * 药店中心医保单号
     */
    private String medicareOrderCode;


    /**
     * 订单金额(必填)
     */
    public BigDecimal getOrderAmount() {
        // Returns the stored reference; BigDecimal is immutable, so a caller cannot alter this
        // object's amount through it.
        return orderAmount;
    }

    /**
     * 订单金额(必填)
     */
    public void setOrderAmount(BigDecimal orderAmount) {
        // Stored with the caller's scale: 10.0 and 10.00 are equal by compareTo but unequal by
        // BigDecimal.equals, so amounts read back from this object are best compared with
        // compareTo.
        this.orderAmount = orderAmount;
    }

    /**
     * 商品金额(必填)
     */
    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    /**
     * 商品金额(必填)
     */
    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    /**
     * 实际支付总金额(必填)
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    /**
     * 实际支付总金额(必填)
     */
    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }


    /**
     * 店铺满减折扣(必填)
     */
    public BigDecimal getMerchantsReducedAmount() {
        return merchantsReducedAmount;
    }

    /**
     * 店铺满减折扣(必填)
     */
    public void setMerchantsReducedAmount(BigDecimal merchantsReducedAmount) {
        this.merchantsReducedAmount = merchantsReducedAmount;
    }

    /**
     * 平台满减券折扣(必填)
     */
    public BigDecimal getPlatformReducedAmount() {
        return platformReducedAmount;
    }

    /**
     * 平台满减券折扣(必填)
     */
    public void setPlatformReducedAmount(BigDecimal platformReducedAmount) {
        this.platformReducedAmount = platformReducedAmount;
    }

    /**
     * 商家商品券优惠金额
     */
    public BigDecimal getMerchantsGoodsReducedAmount() {
        return merchantsGoodsReducedAmount;
    }

    /**
     * 商家商品券优惠金额
     */
    public void setMerchantsGoodsReducedAmount(BigDecimal merchantsGoodsReducedAmount) {
        // merchantsGoodsReducedAmount and merchantsGoodsCouponAmount share one description yet are
        // separate fields; setting one leaves the other as it was.
        this.merchantsGoodsReducedAmount = merchantsGoodsReducedAmount;
    }

    /**
     * 平台商品券优惠金额
     */
    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    /**
     * 平台商品券优惠金额
     */
    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    /**
     * 店铺运费折扣(必填)
     */
    public BigDecimal getMerchantsFreightReducedAmount() {
        return merchantsFreightReducedAmount;
    }

    /**
     * 店铺运费折扣(必填)
     */
    public void setMerchantsFreightReducedAmount(BigDecimal merchantsFreightReducedAmount) {
        this.merchantsFreightReducedAmount = merchantsFreightReducedAmount;
    }

    /**
     * 平台运费优惠
     */
    public BigDecimal getPlatformFreightReducedAmount() {
        return platformFreightReducedAmount;
    }

    /**
     * 平台运费优惠
     */
    public void setPlatformFreightReducedAmount(BigDecimal platformFreightReducedAmount) {
        this.platformFreightReducedAmount = platformFreightReducedAmount;
    }

    /**
     * 包装费(可空)
     */
    public BigDecimal getPackageMoney() {
        return packageMoney;
    }

    /**
     * 包装费(可空)
     */
    public void setPackageMoney(BigDecimal packageMoney) {
        this.packageMoney = packageMoney;
    }

    /**
     * 药店佣金(可空)
     */
    public BigDecimal getPharmacyCommission() {
        return pharmacyCommission;
    }

    /**
     * 药店佣金(可空)
     */
    public void setPharmacyCommission(BigDecimal pharmacyCommission) {
        this.pharmacyCommission = pharmacyCommission;
    }

    /**
     * 运费(可空)
     */
    public BigDecimal getFreightAmount() {
        return freightAmount;
    }

    /**
     * 运费(可空)
     */
    public void setFreightAmount(BigDecimal freightAmount) {
        this.freightAmount = freightAmount;
    }

    /**
     * 药店运费(可空)
     */
    public BigDecimal getPharmacyFreight() {
        return pharmacyFreight;
    }

    /**
     * 药店运费(可空)
     */
    public void setPharmacyFreight(BigDecimal pharmacyFreight) {
        this.pharmacyFreight = pharmacyFreight;
    }


    /**
     * tradeNo is a String reference, not an amount, and fastjson writes it as a quoted JSON string
     * in toString.
     */
    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public BigDecimal getInsuranceClaimsAmount() {
        return insuranceClaimsAmount;
    }

    public void setInsuranceClaimsAmount(BigDecimal insuranceClaimsAmount) {
        this.insuranceClaimsAmount = insuranceClaimsAmount;
    }

    public BigDecimal getMerchantsGoodsCouponAmount() {
        return merchantsGoodsCouponAmount;
    }

    public void setMerchantsGoodsCouponAmount(BigDecimal merchantsGoodsCouponAmount) {
        this.merchantsGoodsCouponAmount = merchantsGoodsCouponAmount;
    }

    public BigDecimal getPlatformShareCouponAmount() {
        return platformShareCouponAmount;
    }

    /**
     * platformShareCouponAmount is independent of platformGoodsReducedAmount even though both
     * fields carry the same description; neither setter touches the other.
     */
    public void setPlatformShareCouponAmount(BigDecimal platformShareCouponAmount) {
        this.platformShareCouponAmount = platformShareCouponAmount;
    }

    public BigDecimal getMjkPlatformReducedAmount() {
        return mjkPlatformReducedAmount;
    }

    public void setMjkPlatformReducedAmount(BigDecimal mjkPlatformReducedAmount) {
        this.mjkPlatformReducedAmount = mjkPlatformReducedAmount;
    }

    public BigDecimal getMjkPlatformFreightReducedAmount() {
        return mjkPlatformFreightReducedAmount;
    }

    public void setMjkPlatformFreightReducedAmount(BigDecimal mjkPlatformFreightReducedAmount) {
        this.mjkPlatformFreightReducedAmount = mjkPlatformFreightReducedAmount;
    }

    public BigDecimal getMjkPlatformGoodsReducedAmount() {
        return mjkPlatformGoodsReducedAmount;
    }

    public void setMjkPlatformGoodsReducedAmount(BigDecimal mjkPlatformGoodsReducedAmount) {
        this.mjkPlatformGoodsReducedAmount = mjkPlatformGoodsReducedAmount;
    }

    public BigDecimal getMjkPlatformGoodsCouponAmount() {
        return mjkPlatformGoodsCouponAmount;
    }

    public void setMjkPlatformGoodsCouponAmount(BigDecimal mjkPlatformGoodsCouponAmount) {
        this.mjkPlatformGoodsCouponAmount = mjkPlatformGoodsCouponAmount;
    }

    /**
     * The field note defines this as a sum over sub-items, but the getter only returns the stored
     * value; nothing here recomputes it when items change.
     */
    public BigDecimal getMedicareOwnAmount() {
        return medicareOwnAmount;
    }

    public void setMedicareOwnAmount(BigDecimal medicareOwnAmount) {
        this.medicareOwnAmount = medicareOwnAmount;
    }

    public BigDecimal getMedicarePersonalAmount() {
        return medicarePersonalAmount;
    }

    public void setMedicarePersonalAmount(BigDecimal medicarePersonalAmount) {
        this.medicarePersonalAmount = medicarePersonalAmount;
    }

    /**
     * The reduction described on the field, by the social and commercial insurance recorded on
     * goods, has to be done before the setter is called; this class does not compute it.
     */
    public BigDecimal getMedicarePoolAmount() {
        return medicarePoolAmount;
    }

    public void setMedicarePoolAmount(BigDecimal medicarePoolAmount) {
        this.medicarePoolAmount = medicarePoolAmount;
    }

    public String getMedicareOrderCode() {
        return medicareOrderCode;
    }

    public void setMedicareOrderCode(String medicareOrderCode) {
        this.medicareOrderCode = medicareOrderCode;
    }

    /**
     * Overriding Object.toString makes string concatenation and logging of this object produce
     * JSON instead of the class name and hash.
     */
    @Override
    public String toString() {
        // fastjson serializes through public getters, and every field here has one, so every set
        // value appears under its getter-derived name, such as mjkPlatformReducedAmount. By
        // default fastjson omits properties whose value is null, so unset amounts are missing from
        // the output rather than written as null.
        return JSON.toJSONString(this);
    }
}
