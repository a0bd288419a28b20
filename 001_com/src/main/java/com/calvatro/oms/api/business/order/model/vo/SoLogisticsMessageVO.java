/*
 * One tracking entry for a shipment: message text, time, status and package code, all held as
 * strings. Three constructors cover the empty case, message plus time, and all four fields. Any
 * value a constructor omits stays null until it is set.
 */
package com.calvatro.oms.api.business.order.model.vo;

import java.io.Serializable;

/**
 * 物流消息
 */
public class SoLogisticsMessageVO implements Serializable {

    /**
     * createTime is a string, so ordering entries by time depends on the text format used by
     * whoever fills it.
     */
    private String createTime;

    private String message;

    private String packageCode;

    private String status;

    public SoLogisticsMessageVO() {
    }

    /**
     * The parameters run message first, then time, the reverse of the field order. Because both
     * are strings, swapping the arguments still compiles but silently mixes them up.
     */
    public SoLogisticsMessageVO(String message, String createTime) {
        this.message = message;
        this.createTime = createTime;
    }

    public SoLogisticsMessageVO(String message, String createTime, String status, String packageCode) {
        this.message = message;
        this.createTime = createTime;
        this.status = status;
        this.packageCode = packageCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
