/*
 * Holds the freight result for one delivery method: its code and name, the freight total after
 * promotions, the total before promotions, the order amount under which freight is charged, and
 * the amount at which postage becomes free. It is a plain serializable bean with no logic. Each
 * constructor fills only some of the fields and leaves the rest null, so a caller that needs the
 * pre-promotion total or the free-postage amount must set them through their setters. FreightVO
 * holds a list of these for one store.
 */
package com.calvatro.oms.api.business.soa.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class DistributionVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 配送方式编码
     */
    private String distributionCode;

    /**
     * 配送方式名称
     */
    private String distributionName;

    /**
     * 总的运费
     */
    private BigDecimal totalFreight;

    /**
     * 计算促销之前原始的总运费
     */
    private BigDecimal totalFreightBeforePromotion;

    /**
     * 金额满多少元之下需要运费
     */
    private BigDecimal underUnitCost;

    /**
     * 满多少元包邮
     */
    private BigDecimal postageFree;


    /**
     * Leaves every field null, so all values come from the setters.
     */
    public DistributionVO() {
   }

    /**
     * Sets code, name and total freight only; totalFreightBeforePromotion, underUnitCost and
     * postageFree stay null until set.
     */
    public DistributionVO(String distributionCode, String distributionName, BigDecimal totalFreight) {
        this.distributionCode = distributionCode;
        this.distributionName = distributionName;
        this.totalFreight = totalFreight;
    }

    /**
     * Same as the three-argument form plus the charged-below amount; postageFree and
     * totalFreightBeforePromotion still stay null.
     */
    public DistributionVO(String distributionCode, String distributionName, BigDecimal totalFreight, BigDecimal underUnitCost) {
        this.distributionCode = distributionCode;
        this.distributionName = distributionName;
        this.totalFreight = totalFreight;
        this.underUnitCost = underUnitCost;
    }

    public String getDistributionCode() {
        return distributionCode;
    }

    public void setDistributionCode(String distributionCode) {
        this.distributionCode = distributionCode;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public BigDecimal getTotalFreight() {
        return totalFreight;
    }

    public void setTotalFreight(BigDecimal totalFreight) {
        this.totalFreight = totalFreight;
    }

    public BigDecimal getTotalFreightBeforePromotion() {
        return totalFreightBeforePromotion;
    }

    public void setTotalFreightBeforePromotion(BigDecimal totalFreightBeforePromotion) {
        this.totalFreightBeforePromotion = totalFreightBeforePromotion;
    }

    public BigDecimal getUnderUnitCost() {
        return underUnitCost;
    }

    public void setUnderUnitCost(BigDecimal underUnitCost) {
        this.underUnitCost = underUnitCost;
    }

    public BigDecimal getPostageFree() {
        return postageFree;
    }

    public void setPostageFree(BigDecimal postageFree) {
        this.postageFree = postageFree;
    }
}
