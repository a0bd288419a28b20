// Stand-in for the maker's util library: value conversion (not served by any registry).
package com.calvatro.util.value;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.ClassUtils;

public class ValueUtils {

    /**
     * 把值转换为目标类型；null 转为 null（基本类型为其默认值）。
     * 字符串转 List 时按 JSON 数组解析，非 JSON 时按逗号拆分。
     */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> type) {
        if (value == null) {
            return type.isPrimitive() ? (T) defaultOf(type) : null;
        }
        Class<?> boxed = ClassUtils.primitiveToWrapper(type);
        if (boxed.isInstance(value)) {
            return (T) value;
        }
        if (List.class.isAssignableFrom(type) || Collection.class.equals(type)) {
            if (value instanceof Collection) {
                return (T) new ArrayList<>((Collection<?>) value);
            }
            if (value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive()) {
                return (T) new ArrayList<>(Arrays.asList((Object[]) value));
            }
            String text = value.toString().trim();
            if (text.startsWith("[")) {
                return (T) JSON.parseArray(text);
            }
            return (T) new ArrayList<>(Arrays.asList(text.split(",")));
        }
        if (String.class.equals(type)) {
            return (T) (value instanceof CharSequence ? value.toString() : TypeUtils.castToString(value));
        }
        if (value instanceof String && ((String) value).trim().isEmpty() && !type.isPrimitive()) {
            return null;
        }
        return (T) TypeUtils.castToJavaBean(value instanceof String ? ((String) value).trim() : value, boxed);
    }

    public static <T> T ifNull(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) {
            return Boolean.FALSE;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type == void.class) {
            return null;
        }
        return TypeUtils.castToJavaBean(0, ClassUtils.primitiveToWrapper(type));
    }
}
