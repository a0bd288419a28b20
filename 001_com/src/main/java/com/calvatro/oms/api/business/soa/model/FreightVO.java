/*
 * Pairs a store id and an id with the list of DistributionVO freight results for that store's
 * merchant products, where each entry holds one delivery method's freight. Plain serializable bean
 * with no logic.
 */
package com.calvatro.oms.api.business.soa.model;

import java.io.Serializable;
import java.util.List;

public class FreightVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 商家商品运费计算结果
     */
    private List<DistributionVO> merchantProductFreightCalcResultDTO;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the same list reference the setter stored, so changes made through it show in this
     * object; it is null if never set.
     */
    public List<DistributionVO> getMerchantProductFreightCalcResultDTO() {
        return merchantProductFreightCalcResultDTO;
    }

    public void setMerchantProductFreightCalcResultDTO(List<DistributionVO> merchantProductFreightCalcResultDTO) {
        this.merchantProductFreightCalcResultDTO = merchantProductFreightCalcResultDTO;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
