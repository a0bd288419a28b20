// Stand-in for the maker's util library: bean property copy on Spring's BeanUtils (not served by any registry).
package com.calvatro.util;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.util.NumberUtils;

public class BeanUtils {

    /**
     * 复制同名属性；同名属性都是数值而类型不同时（如 BigDecimal 与 Integer）按目标类型转换
     */
    public static void copyProperties(Object source, Object target) {
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        BeanWrapper from = new BeanWrapperImpl(source);
        BeanWrapper to = new BeanWrapperImpl(target);
        for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
            Class<?> type = pd.getPropertyType();
            String name = pd.getName();
            if (pd.getWriteMethod() == null || type == null || !Number.class.isAssignableFrom(type) || !from.isReadableProperty(name)) {
                continue;
            }
            Class<?> fromType = from.getPropertyType(name);
            Object value = fromType != null && Number.class.isAssignableFrom(fromType) && !type.isAssignableFrom(fromType) ? from.getPropertyValue(name) : null;
            if (value != null) {
                to.setPropertyValue(name, NumberUtils.convertNumberToTargetClass((Number) value, type.asSubclass(Number.class)));
            }
        }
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
        copyProperties(source, target);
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

    /**
     * 新建目标类型对象，按键名写入可写属性（值按属性类型转换，未知键忽略）；map 为 null 时返回空对象
     */
    public static <T> T map2Bean(Map<String, ?> map, Class<T> targetClass) {
        T target = org.springframework.beans.BeanUtils.instantiateClass(targetClass);
        if (map != null) {
            BeanWrapper wrapper = new BeanWrapperImpl(target);
            for (Map.Entry<String, ?> e : map.entrySet()) {
                if (e.getKey() != null && wrapper.isWritableProperty(e.getKey())) {
                    wrapper.setPropertyValue(e.getKey(), e.getValue());
                }
            }
        }
        return target;
    }

    /**
     * 每个对象只取给定的可读属性，转为 属性名 -> 值 的 Map（按给定顺序）；源为 null 时返回空列表
     */
    public static List<Map<String, Object>> beans2MapsByIncludeGetters(Collection<?> beans, String... properties) {
        List<Map<String, Object>> result = new ArrayList<>(beans == null ? 0 : beans.size());
        if (beans != null) {
            for (Object bean : beans) {
                Map<String, Object> map = new LinkedHashMap<>();
                if (bean != null) {
                    BeanWrapper wrapper = new BeanWrapperImpl(bean);
                    for (String property : properties) {
                        if (wrapper.isReadableProperty(property)) {
                            map.put(property, wrapper.getPropertyValue(property));
                        }
                    }
                }
                result.add(map);
            }
        }
        return result;
    }
}
