/*
 * Carries an order status change request with a rider's name and phone number and an integer
 * status code, on top of whatever BasePO adds. It has plain getters and setters and no validation.
 */
package com.calvatro.oms.backend.order.model.po.pop;

/**
 * OrderStatusChange 请求对象
 */
public class OrderStatusChangePO extends BasePO {

    private String riderName;

    private String riderPhone;

    private Integer status;

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
