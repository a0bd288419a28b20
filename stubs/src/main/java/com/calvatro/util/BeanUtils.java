// Stand-in for the maker's util library: bean property copy on Spring's BeanUtils (not served by any registry).
package com.calvatro.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BeanUtils {

    public static void copyProperties(Object source, Object target) {
        org.springframework.beans.BeanUtils.copyProperties(source, target);
    }

    public static void copyProperties(Object source, Object target, String... ignoreProperties) {
        org.springframework.beans.BeanUtils.copyProperties(source, target, ignoreProperties);
    }

    /**
     * 新建目标类型对象并复制同名属性；源为 null 时返回 null
     */
    public static <T> T copyProperties(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        T target = org.springframework.beans.BeanUtils.instantiateClass(targetClass);
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        return target;
    }

    /**
     * 逐个复制为目标类型；源为 null 时返回空列表
     */
    public static <T> List<T> copyList(Collection<?> sources, Class<T> targetClass) {
        List<T> result = new ArrayList<>(sources == null ? 0 : sources.size());
        if (sources != null) {
            for (Object source : sources) {
                result.add(copyProperties(source, targetClass));
            }
        }
        return result;
    }
}
