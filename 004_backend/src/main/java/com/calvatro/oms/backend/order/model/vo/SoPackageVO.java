/*
 * Mutable bean for one shipment package of an order, extending BaseVO. It holds order and package
 * codes, a status as both a numeric code and a display string, warehouse, carrier id and name,
 * express number, deliverer name, and logistics and delivery times. No accessor converts between
 * related fields, so each related pair must be set together by the caller.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.util.Date;

/**
 * SoPackage 视图对象
 */
public class SoPackageVO extends BaseVO {

    private String orderCode;

    private String packageCode;

    /**
     * orderLogisticsTime and deliveryTime are separate Dates, and no ordering between them is
     * enforced.
     */
    private Date orderLogisticsTime;

    private Long merchantId;

    private String remark;

    private String deliveryCompanyName;

    private Long userId;

    /**
     * packageStatus and packageStatusStr are independent fields. Setting the code does not refresh
     * the text, so the label goes stale if only one is updated.
     */
    private Integer packageStatus;

    private String warehouseName;

    private Date deliveryTime;

    /**
     * Carrier id is a String, whereas merchantId and userId are Long, so it is matched as text,
     * not as a number.
     */
    private String deliveryCompanyId;

    private String deliverName;

    private String deliveryExpressNbr;

    private String packageStatusStr;

    /**
     * External order code kept beside orderCode; neither is derived from the other.
     */
    private String outOrderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public String getPackageStatusStr() {
        return packageStatusStr;
    }

    public void setPackageStatusStr(String packageStatusStr) {
        this.packageStatusStr = packageStatusStr;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
}
