// Stand-in for the maker's messaging framework: JSON binder over Jackson (not served by any registry).
package com.calvatro.mq.common.protocol.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonBinder {

    private final ObjectMapper mapper;

    private JsonBinder(JsonInclude.Include include) {
        this.mapper = new ObjectMapper();
        this.mapper.setSerializationInclusion(include);
    }

    /**
     * 只输出非null且非空（空字符串、空集合）的属性
     */
    public static JsonBinder getNonEmptyBinder() {
        return new JsonBinder(JsonInclude.Include.NON_EMPTY);
    }

    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
