/*
 * Serializable pair of merchant and store ids. Both are boxed Longs, so an id that is not set
 * stays null.
 */
package com.calvatro.oms.backend.web.soa.vo;

import java.io.Serializable;

/**
 * MerchantProduct 视图对象
 */
public class MerchantProductVO implements Serializable {

    private Long merchantId;

    private Long storeId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
