/*
 * Thin static wrappers over fastjson that serialize an object, or parse JSON text into one object
 * or into a list of a given element type.
 */
package com.calvatro.oms.backend.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON 转换工具（fastjson）
 */
public class JsonUtils {

    private JsonUtils() {
    }

    public static String objectToJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T jsonStringToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * The input must be a JSON array, such as "[{...}]"; an object text fails to parse.
     */
    public static <T> List<T> json2List(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
