// Stand-in for the maker's project framework: state of one data import run (not served by any registry).
package com.calvatro.project.support.data.impt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 导入上下文：task 为本次导入的 DataTask，param 为调用方传入的参数 Map
 */
public class ImportContext {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
