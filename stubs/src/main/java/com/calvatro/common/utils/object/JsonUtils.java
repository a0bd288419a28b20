// Stand-in for the maker's common library: JSON conversion on fastjson (not served by any registry).
package com.calvatro.common.utils.object;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    public static String objectToJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T JsonStringToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
