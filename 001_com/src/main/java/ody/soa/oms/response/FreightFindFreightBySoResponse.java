/*
 * Returns one record with an id, a store id and a list of DistributionDTO entries, each giving a
 * distribution code and name with freight amounts. Data flows one way: the producer fills the
 * outer bean and its list, and readers walk the list. No method here sums, converts or checks the
 * amounts.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.FreightService#findFreightBySo} 的返回数据
 */
public class FreightFindFreightBySoResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long storeId;
    /**
     * The list is stored and returned as the same instance; null and an empty list are distinct
     * states that the bean does not normalise.
     */
    private List<DistributionDTO> merchantProductFreightCalcResultDTO;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<DistributionDTO> getMerchantProductFreightCalcResultDTO() {
        return merchantProductFreightCalcResultDTO;
    }

    public void setMerchantProductFreightCalcResultDTO(List<DistributionDTO> merchantProductFreightCalcResultDTO) {
        this.merchantProductFreightCalcResultDTO = merchantProductFreightCalcResultDTO;
    }

    /**
     * Static nested, so instances need no enclosing response and can be built on their own; it is
     * Serializable because it travels inside the outer list.
     */
    public static class DistributionDTO implements Serializable {

        private static final long serialVersionUID = 1L;

        private String distributionCode;
        private String distributionName;
        /**
         * Set independently of totalFreightBeforePromotion, and the bean never derives one from
         * the other; a reader who wants the difference computes it, for example 10.00 minus 8.00
         * gives 2.00.
         */
        private BigDecimal totalFreight;
        private BigDecimal totalFreightBeforePromotion;
        private BigDecimal underUnitCost;
        /**
         * Amounts compare by value only through compareTo; equals also checks scale, so 0 and 0.00
         * differ under equals.
         */
        private BigDecimal postageFree;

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
}
