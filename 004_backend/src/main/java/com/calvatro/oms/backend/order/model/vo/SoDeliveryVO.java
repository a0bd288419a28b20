/*
 * Serializable holder for delivery contact details: a free-text remark plus the deliverer's name
 * and mobile number. All are strings with plain accessors, and the number's format is not checked.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoDelivery 视图对象
 */
public class SoDeliveryVO implements Serializable {

    private String remark;

    private String deliverName;

    private String deliverMobile;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliverMobile() {
        return deliverMobile;
    }

    public void setDeliverMobile(String deliverMobile) {
        this.deliverMobile = deliverMobile;
    }
}
