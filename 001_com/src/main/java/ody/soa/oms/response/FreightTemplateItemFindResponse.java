/*
 * Describes freight template items as a list of DistributionBean rules, one PurchaseBean and the
 * template id. The two nested static classes are plain Serializable beans that travel inside the
 * outer one. Readers walk distribution for the amounts of each rule and read purchase for its two
 * amounts. No method computes or validates any value.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.FreightService#getFreightTemplateItem} 的返回数据
 */
public class FreightTemplateItemFindResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept by reference, so the caller's list and this bean see the same entries; null and an
     * empty list are not normalised.
     */
    private List<DistributionBean> distribution;
    /**
     * A single object, not a list; null when unset.
     */
    private PurchaseBean purchase;
    /**
     * Boxed Long; null when the producer leaves it unset.
     */
    private Long freightTemplateId;

    public List<DistributionBean> getDistribution() {
        return distribution;
    }

    public void setDistribution(List<DistributionBean> distribution) {
        this.distribution = distribution;
    }

    public PurchaseBean getPurchase() {
        return purchase;
    }

    public void setPurchase(PurchaseBean purchase) {
        this.purchase = purchase;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    /**
     * One distribution rule: charge way and type codes plus unit and cost amounts, each kept as
     * given.
     */
    public static class DistributionBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private Integer chargeWay;
        /**
         * perUnit, perUnitCost, underUnit and underUnitCost sit side by side, but the bean never
         * combines them into a charge, so changing one leaves the others as they were set.
         */
        private BigDecimal perUnit;
        private BigDecimal perUnitCost;
        private BigDecimal postageFree;
        /**
         * Raw Integer codes accepted as given, including null; unboxing an unset one throws
         * NullPointerException.
         */
        private Integer templateType;
        private Integer type;
        private BigDecimal underUnit;
        private BigDecimal underUnitCost;

        public Integer getChargeWay() {
            return chargeWay;
        }

        public void setChargeWay(Integer chargeWay) {
            this.chargeWay = chargeWay;
        }

        public BigDecimal getPerUnit() {
            return perUnit;
        }

        public void setPerUnit(BigDecimal perUnit) {
            this.perUnit = perUnit;
        }

        public BigDecimal getPerUnitCost() {
            return perUnitCost;
        }

        public void setPerUnitCost(BigDecimal perUnitCost) {
            this.perUnitCost = perUnitCost;
        }

        public BigDecimal getPostageFree() {
            return postageFree;
        }

        public void setPostageFree(BigDecimal postageFree) {
            this.postageFree = postageFree;
        }

        public Integer getTemplateType() {
            return templateType;
        }

        public void setTemplateType(Integer templateType) {
            this.templateType = templateType;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public BigDecimal getUnderUnit() {
            return underUnit;
        }

        public void setUnderUnit(BigDecimal underUnit) {
            this.underUnit = underUnit;
        }

        public BigDecimal getUnderUnitCost() {
            return underUnitCost;
        }

        public void setUnderUnitCost(BigDecimal underUnitCost) {
            this.underUnitCost = underUnitCost;
        }
    }

    /**
     * Holds two purchase amounts; both are BigDecimal, null until set, and compared by value only
     * through compareTo.
     */
    public static class PurchaseBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private BigDecimal deliveryFee;
        private BigDecimal postageFree;

        public BigDecimal getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(BigDecimal deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public BigDecimal getPostageFree() {
            return postageFree;
        }

        public void setPostageFree(BigDecimal postageFree) {
            this.postageFree = postageFree;
        }
    }
}
