// Stand-in for Meituan's delivery (peisong) open-platform SDK: request to form parameters (not served by any registry).
package com.sankuai.meituan.peisong.opensdk.util;

import com.alibaba.fastjson.JSON;

import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * Turns a request bean into the API's form parameters: each non-null property under its
 * snake_case name (deliveryId -> delivery_id); numbers and text as text, nested objects (the
 * goods detail) as JSON.
 */
public final class ParamBuilder {

    private ParamBuilder() {
    }

    public static Map<String, String> convertToMap(Object request) {
        Map<String, String> params = new HashMap<>();
        BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(request);
        for (PropertyDescriptor property : bean.getPropertyDescriptors()) {
            if (property.getReadMethod() == null || "class".equals(property.getName())) {
                continue;
            }
            Object value = bean.getPropertyValue(property.getName());
            if (value != null) {
                params.put(toSnakeCase(property.getName()), toText(value));
            }
        }
        return params;
    }

    private static String toText(Object value) {
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        return JSON.toJSONString(value);
    }

    private static String toSnakeCase(String name) {
        StringBuilder snake = new StringBuilder(name.length() + 4);
        for (char c : name.toCharArray()) {
            if (Character.isUpperCase(c)) {
                snake.append('_').append(Character.toLowerCase(c));
            } else {
                snake.append(c);
            }
        }
        return snake.toString();
    }
}
