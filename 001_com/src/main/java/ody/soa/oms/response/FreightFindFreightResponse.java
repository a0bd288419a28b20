/*
 * Returns a store id with three amounts in one serializable bean. No field is computed or
 * range-checked here, and each stays null until set.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.FreightService#queryFreight} 的返回数据
 */
public class FreightFindFreightResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All three amounts are BigDecimal; compare them with compareTo, since equals treats 10.0 and
     * 10.00 as different.
     */
    private BigDecimal distributionFree;
    private BigDecimal postageFree;
    /**
     * Boxed Long, so a missing store id arrives as null.
     */
    private Long storeId;
    private BigDecimal upMoney;

    public BigDecimal getDistributionFree() {
        return distributionFree;
    }

    public void setDistributionFree(BigDecimal distributionFree) {
        this.distributionFree = distributionFree;
    }

    public BigDecimal getPostageFree() {
        return postageFree;
    }

    public void setPostageFree(BigDecimal postageFree) {
        this.postageFree = postageFree;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public BigDecimal getUpMoney() {
        return upMoney;
    }

    public void setUpMoney(BigDecimal upMoney) {
        this.upMoney = upMoney;
    }
}
