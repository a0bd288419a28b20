/*
 * Map of field name to raw value used to carry partial entity updates or batch-edit values, plus
 * typed reads of single values and arrays. Keys are matched against the getter names of a bean
 * class, so keys with no getter are ignored by the type-aware methods. An optional alias map
 * renames keys on output without changing the stored entries. removeUnmodifiedKeys is meant to run
 * against the current bean before the remaining keys are turned into an update.
 */
package com.calvatro.oms.backend.core.bean;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calvatro.util.reflect.ReflectUtils;
import com.calvatro.util.value.ValueUtils;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Map<String, Object>。
 * 以更灵活的key/value形式，来接收(待新增/更新的)实体数据，或批量编辑的值。
 * key必须与实体bean的属性名保持一致。<br/>
 */
public class DataArgs extends HashMap<String, Object> {
    private static final long serialVersionUID = 1L;
    /**
     * Kept outside the map entries, so HashMap equals, hashCode and size ignore aliases; an alias
     * may be registered for a key that is not present.
     */
    private Map<String, String> aliasMap = Maps.newHashMap();

    public static DataArgs of(String key, Object value) {
        DataArgs args = new DataArgs();
        args.put(key, value);
        return args;
    }

    public static DataArgs of(String k1, Object v1, String k2, Object v2) {
        DataArgs args = new DataArgs();
        args.put(k1, v1);
        args.put(k2, v2);
        return args;
    }

    public DataArgs alias(String key, String alias) {
        aliasMap.put(key, alias);
        return this;
    }
    
    /**
     * 获取与传入实体参数的属性名相同的key，以及对应的别名；
     * @param beanClass
     * @return
     */
    public Set<String> getKeysWithAliasForType(Class<?> beanClass) {
        String[] fields = ReflectUtils.getterNames(beanClass);
        List<String> fieldList = Arrays.asList(fields);
        Set<String> set = Sets.newHashSetWithExpectedSize(size());
        // Example: keys {name, foo}, alias name->user_name, getters include name but not foo: the
        // result is {user_name}. Two keys aliased to the same name collapse into one entry.
        for (String key : keySet()) {
            if (!fieldList.contains(key)) {
                continue;
            }
            String alias = aliasMap.get(key);
            set.add(ValueUtils.ifNull(alias, key));
        }
        return set;
    }
    
    /**
     * 移除：key在oldBean中与具有相同的値，并且在泛型类中存在。<br/>
     * 满足以上条件，表示参数为冗余，无需出现在待批量更新的列表中。<br/>
     * 
     * @param oldBean
     */
    public void removeUnmodifiedKeys(Object oldBean) {
        // The iterator is used explicitly so keys.remove() can drop entries while looping without
        // a ConcurrentModificationException. oldBean must not be null.
        Iterator<String> keys = keySet().iterator();
        String[] fields = ReflectUtils.getterNames(oldBean.getClass());
        List<String> fieldList = Arrays.asList(fields);
        while (keys.hasNext()) {
            String key = keys.next();
            // Keys with no matching getter on oldBean are never removed.
            if (!fieldList.contains(key)) {
                continue;
            }
            Object newValue = get(key);
            Object oldValue = ReflectUtils.callGetMethod(oldBean, key);
            // Both null counts as unchanged. New null with old non-null falls through and is kept,
            // so clearing a value survives.
            if (newValue == null && oldValue == null) {
                keys.remove();
                continue;
            }
            if (newValue != null) {
                // Compared by toString, so new "5" and old Integer 5 count as equal and the key is
                // removed.
                String newValueStr = newValue.toString();
                if (oldValue == null || !newValueStr.equals(oldValue.toString())) {
                    continue;
                }
                keys.remove();
            }
        }
    }
    
    /**
     * 获取入参列表，但需替换key的别名；
     * @return
     */
    public Set<Map.Entry<String, Object>> entrySetWithAlias() {
        // Builds a separate map, so changes to the returned set do not reach this DataArgs. If an
        // alias equals another stored key, one value overwrites the other depending on iteration
        // order.
        Map<String, Object> map = Maps.newHashMapWithExpectedSize(size());
        for (Map.Entry<String, Object> entry : entrySet()) {
            String alias = aliasMap.get(entry.getKey());
            if (alias == null) {
                map.put(entry.getKey(), entry.getValue());
                continue;
            }
            map.put(alias, entry.getValue());
        }
        return map.entrySet();
    }

    /**
     * 获取指定key的value值，并转化为<strong>typeClass指定的对象</strong>；
     * 如果要获取数组，请使用{@link DataArgs#getArray(String, Class)}方法
     * @param key
     * @param typeClass
     * @param <T>
     * @return
     */
    public <T> T get(String key, Class<T> typeClass) {
        Object value = get(key);
        // A missing key and a key mapped to null both return null without calling the converter.
        if (value == null) {
            return null;
        }
        return convert(value, typeClass);
    }

    /**
     * 获取指定key的value值，并转化为<strong>typeClass对应的对象的数组</strong>；<br/>
     * <strong>注意：如果指定的key的value是自定义类型列表，则需调用。
     * 如：items[0].skuId=skuId0&&items[1].skuId=skuId1，应该调用getArray("items[].skuId", Long.class)</strong>
     * @param key
     * @param typeClass
     * @param <T>
     * @return
     */
    public <T> T[] getArray(String key, Class<T> typeClass) {
        Object value = get(key);
        if (value == null) {
            return null;
        }
        return convertArray(value, typeClass);
    }

    @SuppressWarnings("unchecked")
    private <T> T convert(Object obj, Class<T> typeClass) {
        return (T) ValueUtils.convert(obj, typeClass);
    }

    @SuppressWarnings("unchecked")
    private <T> T[] convertArray(Object obj, Class<T> typeClass) {
        // Accepts three input shapes: a List, an array, or a comma-separated String. Any other
        // type throws ClassCastException.
        if (List.class.isAssignableFrom(obj.getClass())) {
            List<?> list = (List<?>) obj;
            return doConvertList(list, typeClass);
        }
        if (obj.getClass().isArray()) {
            Class<?> valueClass = obj.getClass().getComponentType();
            if (typeClass.equals(valueClass)) {
                // Returns the stored array itself, not a copy, so writes to the result change the
                // value held in this map.
                return (T[]) obj;
            } else {
                Object[] array = (Object[]) obj;
                return doConvertArray(array, typeClass);
            }
        }
        if (String.class.isAssignableFrom(obj.getClass())) {
            String str = (String) obj;
            // 传参key为xxx[],这样入参是字符串形式，例如：1,2,3,4
            Object[] array = str.split(",");
            return doConvertArray(array, typeClass);
        }
        throw new ClassCastException(obj.getClass() + " cannot be cast to " + typeClass);
    }

    /**
     * 将list类型转化为typeClass类型的数组
     * @param list
     * @param typeClass
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    private <T> T[] doConvertList(List<?> list, Class<T> typeClass) {
        // Result length equals the list size; each element goes through the same single-value
        // conversion as get(key, type).
        T[] rslt = (T[]) Array.newInstance(typeClass, list.size());
        int idx = 0;
        for (Object item : list) {
            rslt[idx++] = convert(item, typeClass);
        }
        return rslt;
    }

    /**
     * 将array类型转化为typeClass类型的数组
     * @param array
     * @param typeClass
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    private <T> T[] doConvertArray(Object[] array, Class<T> typeClass) {
        T[] rslt = (T[]) Array.newInstance(typeClass, array.length);
        int idx = 0;
        for (Object item : array) {
            rslt[idx++] = convert(item, typeClass);
        }
        return rslt;
    }

}
