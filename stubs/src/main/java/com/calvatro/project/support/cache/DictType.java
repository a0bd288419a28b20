// Stand-in for the maker's project framework: the framework's own dictionaries (not served by any registry).
package com.calvatro.project.support.cache;

import com.calvatro.project.component.cache.ICacheType;
import com.calvatro.project.component.dict.IDictType;

/**
 * MISC_CODE：码表，键为 (分类, 码, 语言)
 */
public enum DictType implements IDictType {

    MISC_CODE(OdyCache.MEMORY);

    private final ICacheType cacheType;

    DictType(ICacheType cacheType) {
        this.cacheType = cacheType;
    }

    @Override
    public ICacheType getCacheType() {
        return cacheType;
    }
}
