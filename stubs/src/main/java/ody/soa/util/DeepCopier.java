// Stand-in for the maker's SOA SDK: deep copy of beans between classes by property name (not served by any registry).
package ody.soa.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Copies an object, or each element of a list, into a new instance of another class. Properties
 * are matched by name at every level (nested beans and lists too), by a JSON round trip.
 */
public final class DeepCopier {

    private DeepCopier() {
    }

    public static <T> T copy(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        return JSON.parseObject(JSON.toJSONString(source), targetClass);
    }

    public static <T> List<T> copy(List<?> source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        return JSON.parseArray(JSON.toJSONString(source), targetClass);
    }
}
