/*
 * Reshapes query rows given as column-to-value maps into lookup maps keyed by one column, holding
 * either a single value or an array of chosen columns per key.
 */
package com.calvatro.oms.backend.util;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class DaoUtils {

    private DaoUtils() {
    }

    /**
     * Null rows are skipped, and a null list throws in the loop. A later row with the same key
     * replaces an earlier one, and a missing column yields a null key or value. Casts are
     * unchecked, so a type mismatch surfaces only where the caller reads the map.
     */
    public static <K, V> Map<K, V> listMapToMap(List<Map<String, Object>> list, String keyKey, String valueKey) {
        Map<K, V> rslt = Maps.newHashMap();
        for(Map<String, Object> rowMap : list) {
            if (rowMap != null) {
                rslt.put((K) rowMap.get(keyKey), (V) rowMap.get(valueKey));
            }
        }
        return rslt;
    }

    public static <K> Map<K, Object[]> listMapToMap(List<Map<String, Object>> list, String mapKey, String[] valueKeys) {
        Map<K, Object[]> rslt = Maps.newHashMap();
        for(Map<String, Object> rowMap : list) {
            if (rowMap != null) {
                K key = (K) rowMap.get(mapKey);
                // Array positions follow valueKeys, e.g. {"qty","price"} gives values[0] = qty and
                // values[1] = price.
                Object[] values = new Object[valueKeys.length];
                int idx = 0;
                for (String valueKey : valueKeys) {
                    values[idx] = rowMap.get(valueKey);
                    idx++;
                }
                rslt.put(key, values);
            }
        }
        return rslt;
    }
}
