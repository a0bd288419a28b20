/*
 * Declares order dictionary types for the dict component, each with the cache it uses; SO_TYPE is
 * kept in the memory cache.
 */
package com.calvatro.oms.backend.order.enums;

import com.calvatro.project.component.cache.ICacheType;
import com.calvatro.project.component.dict.IDictType;
import com.calvatro.project.support.cache.OdyCache;

/**
 * 订单字典类型
 */
public enum OrderDictEnum implements IDictType {

    /**
     * 订单类型
     */
    SO_TYPE(OdyCache.MEMORY);

    private ICacheType cacheType;

    private OrderDictEnum(ICacheType cacheType) {
        this.cacheType = cacheType;
    }

    @Override
    public ICacheType getCacheType() {
        return this.cacheType;
    }

    @Override
    public String toString() {
        // Returns the constant name, e.g. SO_TYPE, instead of any other text.
        return name();
    }
}
