package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * Coupon and promotion details for one order item. Besides the coupon id, name, rule and theme
 * type, it holds platform and merchant discount amounts and costs. Those four money values, like
 * the rule, are Strings, so their formatting and parsing are left to the code that sets and reads
 * them. It is Serializable but declares no custom serialization, so default Java serialization
 * covers every field.
 */
public class CouponAmountVO implements Serializable {

    /**
     *  子订单号
     */
    private Long itemId;

    /**
     * Boxed Long, so an item without a coupon can carry null here.
     */
    private Long couponId;

    private String couponName;
    /**
     * 规则:（标准类：percent, quantity, amount /礼品:SKU城市CODE）
     */
    private String moneyRule;

    /**
     * Integer code with no range check in this class. Readers interpret its values.
     */
    private Integer themeType;
    /**
     * 平台优惠幅度
     */
    private String platformDiscountAmount;
    /**
     * 平台优惠成本
     */
    private String platformDiscountCost;
    /**
     * 商户优惠幅度
     */
    private String merchantDiscountAmount;
    /**
     * 商户优惠成本
     */
    private String merchantDiscountCost;
    /**
     * 参与促销的备注
     */
    private String activityMsg;


    /**
     * Returns the sub-order id, which links this discount record back to a single order item.
     */
    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * Returned as the text that was set. No arithmetic or currency handling happens in this class.
     */
    public String getPlatformDiscountAmount() {
        return platformDiscountAmount;
    }

    public void setPlatformDiscountAmount(String platformDiscountAmount) {
        this.platformDiscountAmount = platformDiscountAmount;
    }

    public String getPlatformDiscountCost() {
        return platformDiscountCost;
    }

    public void setPlatformDiscountCost(String platformDiscountCost) {
        this.platformDiscountCost = platformDiscountCost;
    }

    public String getMerchantDiscountAmount() {
        return merchantDiscountAmount;
    }

    public void setMerchantDiscountAmount(String merchantDiscountAmount) {
        this.merchantDiscountAmount = merchantDiscountAmount;
    }

    public String getMerchantDiscountCost() {
        return merchantDiscountCost;
    }

    public void setMerchantDiscountCost(String merchantDiscountCost) {
        this.merchantDiscountCost = merchantDiscountCost;
    }

    public String getActivityMsg() {
        return activityMsg;
    }

    public void setActivityMsg(String activityMsg) {
        this.activityMsg = activityMsg;
    }

    /**
     * The meaning of the string depends on the coupon kind described on the field. Callers must
     * know the kind before parsing it.
     */
    public String getMoneyRule() {
        return moneyRule;
    }

    public void setMoneyRule(String moneyRule) {
        this.moneyRule = moneyRule;
    }

    /**
     * May be null, because the field has no default value.
     */
    public Integer getThemeType() {
        return themeType;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }
}
