/*
 * Holds one package record of an order as a plain mutable bean. Every field starts null because no
 * constructor sets any. Getters and setters pass values straight through without checks. All field
 * types are serializable, so instances can be written with Java serialization. Without equals or
 * hashCode, two packages with the same data are not equal.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * SoPackage 数据传输对象
 */
public class SoPackageDTO implements Serializable {

    private String deliverName;

    private String deliverMobile;

    /**
     * A coded integer; this class neither restricts nor interprets its values.
     */
    private Integer packageStatus;

    private String packageCode;

    /**
     * orderCode, packageCode and thirdCode are independent strings; nothing here ties a package to
     * an order beyond storing orderCode.
     */
    private String orderCode;

    private String thirdCode;

    /**
     * Kept as a String, unlike the Long id, so values with leading zeros or letters keep their
     * exact form.
     */
    private String deliveryCompanyId;

    private String deliveryCompanyName;

    private String deliveryExpressNbr;

    private String goodReceiverMobile;

    /**
     * Date is mutable and is not copied, so changes made through a reference the caller holds show
     * up here.
     */
    private Date orderLogisticsTime;

    /**
     * A Long, so it may be null; unboxing null to a primitive long throws NullPointerException.
     */
    private Long id;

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

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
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

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
