// Stand-in for the maker's util library: a keyed value context (not served by any registry).
package com.calvatro.util;

import java.util.HashMap;
import java.util.Map;

import org.springframework.util.ClassUtils;

public class BaseContext<K, V> {

    protected Map<K, V> ctxMap = new HashMap<>();

    public void set(K key, V value) {
        ctxMap.put(key, value);
    }

    public V get(K key) {
        return ctxMap.get(key);
    }

    /**
     * 取值并检查类型；类型不符时抛 ClassCastException
     */
    @SuppressWarnings("unchecked")
    public <T> T get(K key, Class<T> type) {
        V value = ctxMap.get(key);
        if (value != null && !ClassUtils.resolvePrimitiveIfNecessary(type).isInstance(value)) {
            throw new ClassCastException(key + " is " + value.getClass().getName() + ", not " + type.getName());
        }
        return (T) value;
    }
}
