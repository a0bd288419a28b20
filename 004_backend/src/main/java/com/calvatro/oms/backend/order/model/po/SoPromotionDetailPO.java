/*
 * Records how one promotion applies to one order item. It holds the order and item identifiers,
 * the promotion identity, type and message, the quantity, the original price, the allocated
 * discount, the amount after discount, and the marketing cost split between platform and seller.
 * All values are held as set and nothing is computed. The class does not check that the platform
 * and seller costs add up to the total, or that the amount matches price, quantity and discount,
 * so those relations must be kept by whoever fills it.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * <p>
 * 订单优惠详情实体类
 * </p>
 */
public class SoPromotionDetailPO extends BasePO implements IEntity {

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 订单item ID
     */
    private Long soItemId;

    /**
     * 营销活动ID
     */
    private Long promotionId;

    /**
     * 营销活动类型
     */
    private Integer promotionType;

    /**
     * 满赠满减送
     */
    private String promotionMsg;

    /**
     * 商品数量
     */
    private BigDecimal productItemNum;

    /**
     * 商品原价
     */
    private BigDecimal productPriceOriginal;

    /**
     * 商品分摊优惠价
     */
    private BigDecimal promotionPrice;

    /**
     * 商品分摊优惠后总金额
     */
    private BigDecimal productItemAmount;

    /**
     * 营销成本总费用
     */
    private BigDecimal mktCost;

    /**
     * 平台营销成本费用
     */
    private BigDecimal mktCostPlatform;

    /**
     * 商家营销成本费用
     */
    private BigDecimal mktCostSeller;

    /**
     * 获取：订单号
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * 获取：订单item ID
     */
    public Long getSoItemId() {
        return soItemId;
    }

    /**
     * 设置：订单item ID
     */
    public void setSoItemId(Long soItemId) {
        // soItemId is a Long wrapper, so an unset item reads back as null rather than 0.
        this.soItemId = soItemId;
    }

    /**
     * 获取：营销活动ID
     */
    public Long getPromotionId() {
        return promotionId;
    }

    /**
     * 设置：营销活动ID
     */
    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * 获取：营销活动类型
     */
    public Integer getPromotionType() {
        return promotionType;
    }

    /**
     * 设置：营销活动类型
     */
    public void setPromotionType(Integer promotionType) {
        // promotionType is a raw Integer code with no range check, and null means it was never
        // set.
        this.promotionType = promotionType;
    }

    /**
     * 获取：满赠满减送
     */
    public String getPromotionMsg() {
        return promotionMsg;
    }

    /**
     * 设置：满赠满减送
     */
    public void setPromotionMsg(String promotionMsg) {
        this.promotionMsg = promotionMsg;
    }

    /**
     * 获取：商品数量
     */
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    /**
     * 设置：商品数量
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        // The quantity is a BigDecimal, so fractional quantities can be represented and are stored
        // unrounded.
        this.productItemNum = productItemNum;
    }

    /**
     * 获取：商品原价
     */
    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    /**
     * 设置：商品原价
     */
    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        // The original price is kept alongside the discounted figures so both can be read back,
        // and neither is derived from the other here.
        this.productPriceOriginal = productPriceOriginal;
    }

    /**
     * 获取：商品分摊优惠价
     */
    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    /**
     * 设置：商品分摊优惠价
     */
    public void setPromotionPrice(BigDecimal promotionPrice) {
        // BigDecimal equality depends on scale, so 1.0 and 1.00 differ under equals; compare
        // amounts with compareTo.
        this.promotionPrice = promotionPrice;
    }

    /**
     * 获取：商品分摊优惠后总金额
     */
    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    /**
     * 设置：商品分摊优惠后总金额
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    /**
     * 获取：营销成本总费用
     */
    public BigDecimal getMktCost() {
        return mktCost;
    }

    /**
     * 设置：营销成本总费用
     */
    public void setMktCost(BigDecimal mktCost) {
        this.mktCost = mktCost;
    }

    /**
     * 获取：平台营销成本费用
     */
    public BigDecimal getMktCostPlatform() {
        return mktCostPlatform;
    }

    /**
     * 设置：平台营销成本费用
     */
    public void setMktCostPlatform(BigDecimal mktCostPlatform) {
        // As with every amount here, null is allowed, and arithmetic on it without a check would
        // throw a NullPointerException.
        this.mktCostPlatform = mktCostPlatform;
    }

    /**
     * 获取：商家营销成本费用
     */
    public BigDecimal getMktCostSeller() {
        return mktCostSeller;
    }

    /**
     * 设置：商家营销成本费用
     */
    public void setMktCostSeller(BigDecimal mktCostSeller) {
        this.mktCostSeller = mktCostSeller;
    }
}
