// Stand-in for the maker's project framework: a kind of dictionary and the cache it is held in (not served by any registry).
package com.calvatro.project.component.dict;

import com.calvatro.project.component.cache.ICacheType;

/**
 * 字典类型；toString() 为字典名
 */
public interface IDictType {

    ICacheType getCacheType();
}
