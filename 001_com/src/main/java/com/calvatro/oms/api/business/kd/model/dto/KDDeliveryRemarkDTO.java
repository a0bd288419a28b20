/*
 * Holds one logistics trace entry: a time, a description and a status.
 */
package com.calvatro.oms.api.business.kd.model.dto;

import java.io.Serializable;

/**
 * 物流轨迹节点
 */
public class KDDeliveryRemarkDTO implements Serializable {

    /**
     * Time and status stay strings here; any parsing or ordering of entries is left to whoever
     * reads them.
     */
    private String wayBillTime;

    private String wayBillDesc;

    private String status;

    public String getWayBillTime() {
        return wayBillTime;
    }

    public void setWayBillTime(String wayBillTime) {
        this.wayBillTime = wayBillTime;
    }

    public String getWayBillDesc() {
        return wayBillDesc;
    }

    public void setWayBillDesc(String wayBillDesc) {
        this.wayBillDesc = wayBillDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
