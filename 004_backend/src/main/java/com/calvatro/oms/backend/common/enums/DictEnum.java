/*
 * Names dictionary types for the IDictType interface, each carrying the cache type it is held in;
 * the single constant uses the in-memory cache.
 */
package com.calvatro.oms.backend.common.enums;

import com.calvatro.project.component.cache.ICacheType;
import com.calvatro.project.component.dict.IDictType;
import com.calvatro.project.support.cache.OdyCache;

/**
 *  字典类型
 */
public enum DictEnum implements IDictType {

    /**
     * 配送模式相关
     */
    DISTRIBUTION_MODE_ITEM(OdyCache.MEMORY);

    private ICacheType cacheType;

    private DictEnum(ICacheType cacheType){
        this.cacheType = cacheType;
    }

    @Override
    public ICacheType getCacheType() {
        return this.cacheType;
    }

    /**
     * Fixing toString to name() means the string form of a type always equals its declared
     * constant name.
     */
    @Override
    public String toString(){
        return name();
    }
}
