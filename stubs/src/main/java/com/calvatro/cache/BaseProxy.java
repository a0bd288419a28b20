// Stand-in for the maker's cache framework: cache access shared by all proxy kinds (not served by any registry).
package com.calvatro.cache;

import java.util.Map;

public abstract class BaseProxy {

    /**
     * 写入，expireMinutes 分钟后过期
     */
    public abstract void put(String key, Object value, int expireMinutes);

    /**
     * 批量读取；只含存在的键
     */
    public abstract Map<String, Object> getMulti(String... keys);
}
