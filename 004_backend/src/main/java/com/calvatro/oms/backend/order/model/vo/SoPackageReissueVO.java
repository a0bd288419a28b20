/*
 * Serializable bean pairing an order code with a delivery express number; both are plain strings,
 * null until set, and neither is validated.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoPackageReissue 视图对象
 */
public class SoPackageReissueVO implements Serializable {

    private String orderCode;

    private String deliveryExpressNbr;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }
}
