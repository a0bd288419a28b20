/*
 * Pairs a combine-product id with a store id as two nullable Longs. The accessors only store and
 * return the values with no checks, so either may be null.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * CombineOrder 数据传输对象
 */
public class CombineOrderDTO implements Serializable {

    private Long combineProductId;

    private Long storeId;

    public Long getCombineProductId() {
        return combineProductId;
    }

    public void setCombineProductId(Long combineProductId) {
        this.combineProductId = combineProductId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
