/*
 * Serializable WebSocket message made of a type string and a free-form map of payload data. The
 * setter stores the given map itself, so later changes by the caller show through.
 */
package com.calvatro.oms.api.socket.dto;

import java.io.Serializable;
import java.util.Map;

/**
 * WebSocket消息
 */
public class WebSocketMessage implements Serializable {

    private Map<String, Object> data;

    private String type;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
