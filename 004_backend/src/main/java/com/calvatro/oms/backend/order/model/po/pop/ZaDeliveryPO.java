/*
 * Carries shipment details for an order update: an integer status, the delivery company's id and
 * name, the express tracking number and the delivery time. Each has plain accessors and none is
 * checked.
 */
package com.calvatro.oms.backend.order.model.po.pop;

import java.util.Date;

/**
 * ZaDelivery 请求对象
 */
public class ZaDeliveryPO extends BasePO {

    private Integer status;

    private String deliveryCompanyId;

    private String deliveryCompanyName;

    private String deliveryExpressNbr;

    /**
     * java.util.Date is mutable, and the getter and setter hand over the same instance. A caller
     * who changes it afterwards changes this object too.
     */
    private Date deliveryTime;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
