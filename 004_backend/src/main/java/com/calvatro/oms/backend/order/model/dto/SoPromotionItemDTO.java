/*
 * Holds one promotion applied to an order item as a plain mutable bean. Identifiers, coded types,
 * quantities and amounts sit in separate fields. A new instance has every field null, and getters
 * and setters pass values through without checks or derived updates. Standard Java serialization
 * works because every field type is serializable. The class has no equals or hashCode override.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoPromotionItem 数据传输对象
 */
public class SoPromotionItemDTO implements Serializable {

    /**
     * soItemId, orderCode and parentOrderCode are stored independently; nothing here checks that
     * they agree.
     */
    private Long soItemId;

    private String orderCode;

    private String parentOrderCode;

    private Long promotionId;

    /**
     * An Integer, so an unset count (null) differs from 0. Unboxing null throws
     * NullPointerException.
     */
    private Integer promotionTimes;

    /**
     * promotionType and type are separate coded integers with no range check or relation enforced
     * here.
     */
    private Integer promotionType;

    private Integer type;

    private Long ruleId;

    private Long mpId;

    /**
     * A BigDecimal quantity, so a fractional count such as 1.5 can be stored. relationPromotionNum
     * works the same way.
     */
    private BigDecimal productItemNum;

    private Integer isAvailable;

    private Integer versionNo;

    private String createUsermac;

    private String updateUsermac;

    private String clientVersionno;

    /**
     * amountSharePromotion and productPriceSettle are set separately; neither is computed from the
     * other or from productItemNum.
     */
    private BigDecimal amountSharePromotion;

    private BigDecimal productPriceSettle;

    private String promotionName;

    private Long userId;

    /**
     * An Integer rather than a Boolean, so any integer or null is accepted.
     */
    private Integer freeShipping;

    /**
     * A second product id stored next to mpId; the bean does not check that the two differ.
     */
    private Long relationMpId;

    private BigDecimal relationPromotionNum;

    /**
     * Kept as free text; no grouping logic lives in this class.
     */
    private String promotionGroup;

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Integer getPromotionTimes() {
        return promotionTimes;
    }

    public void setPromotionTimes(Integer promotionTimes) {
        this.promotionTimes = promotionTimes;
    }

    public Integer getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(Integer promotionType) {
        this.promotionType = promotionType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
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

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    public BigDecimal getRelationPromotionNum() {
        return relationPromotionNum;
    }

    public void setRelationPromotionNum(BigDecimal relationPromotionNum) {
        this.relationPromotionNum = relationPromotionNum;
    }

    public String getPromotionGroup() {
        return promotionGroup;
    }

    public void setPromotionGroup(String promotionGroup) {
        this.promotionGroup = promotionGroup;
    }
}
