/*
 * Holds one order item's service record: its soItemId and orderCode links, a service code, start
 * and end times, the serving shop's id and name, and a status number. Every accessor reads or
 * writes its field directly, with no validation and no check that the end time comes after the
 * start.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

/**
 * 订单项的服务信息：服务时间、服务门店及服务状态。
 */
public class SoItemServicePO extends BasePO {

    private Long soItemId;

    private String orderCode;

    private String serviceCode;

    private java.util.Date serviceBeginDateTime;

    private java.util.Date serviceEndDateTime;

    private Long serviceShopId;

    private String serviceShopName;

    private Integer serviceStatus;

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return this.soItemId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceCode() {
        return this.serviceCode;
    }

    /**
     * The setter keeps the given Date reference and the getter returns that same reference, so
     * changing the returned Date changes this object's state.
     */
    public void setServiceBeginDateTime(java.util.Date serviceBeginDateTime) {
        this.serviceBeginDateTime = serviceBeginDateTime;
    }

    public java.util.Date getServiceBeginDateTime() {
        return this.serviceBeginDateTime;
    }

    public void setServiceEndDateTime(java.util.Date serviceEndDateTime) {
        this.serviceEndDateTime = serviceEndDateTime;
    }

    public java.util.Date getServiceEndDateTime() {
        return this.serviceEndDateTime;
    }

    public void setServiceShopId(Long serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public Long getServiceShopId() {
        return this.serviceShopId;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getServiceShopName() {
        return this.serviceShopName;
    }

    /**
     * The status is a bare Integer with no allowed values defined here, and null is accepted.
     */
    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public Integer getServiceStatus() {
        return this.serviceStatus;
    }
}
