/*
 * Holds one trace point of a shipment: its description text, status and time, all as plain
 * strings.
 */
package com.calvatro.oms.api.model.kd.kd100;

import java.io.Serializable;

/**
 * 快递100物流轨迹节点
 */
public class ResultItem implements Serializable {

    private String context;

    private String status;

    /**
     * The time is a raw string. It is not parsed here, and points are not ordered by it.
     */
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
