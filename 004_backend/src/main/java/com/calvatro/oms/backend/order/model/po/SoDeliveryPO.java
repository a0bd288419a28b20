/*
 * Persistent delivery row extending BasePO for an order. It holds the package and delivery codes,
 * carrier id and name, waybill number, a logistics time, merchant and user ids, and two remarks.
 * It also keeps a third-party cancel code and reason and integer sync, availability, type and
 * delivery type flags. Every member is a plain property, so values start null and are stored as
 * given; nothing ties the cancel fields to any flag.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.util.Date;

/**
 * SoDelivery 持久化对象，对应表 so_delivery
 */
public class SoDeliveryPO extends BasePO implements IEntity {

    /**
     * A boxed Integer, so unboxing it while unset throws NullPointerException.
     */
    private Integer syncFlag;

    private String thirdCancelReason;

    private String thirdCancelCode;

    /**
     * deliveryType and type are two separate integer fields; setting one leaves the other
     * unchanged.
     */
    private Integer deliveryType;

    private Integer type;

    private String code;

    private Integer isAvailable;

    private String deliveryExpressNbr;

    /**
     * The carrier id is a String here, matching deliveryCompanyId in DoPO.
     */
    private String deliveryCompanyId;

    /**
     * remark and deliveryRemark are separate columns; each setter writes only its own.
     */
    private String remark;

    private String packageCode;

    private String orderCode;

    private Date logisticsTime;

    private Long merchantId;

    private String deliveryRemark;

    private String deliveryCompanyName;

    private Long userId;

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public String getThirdCancelReason() {
        return thirdCancelReason;
    }

    public void setThirdCancelReason(String thirdCancelReason) {
        this.thirdCancelReason = thirdCancelReason;
    }

    public String getThirdCancelCode() {
        return thirdCancelCode;
    }

    public void setThirdCancelCode(String thirdCancelCode) {
        this.thirdCancelCode = thirdCancelCode;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getDeliveryExpressNbr() {
        return deliveryExpressNbr;
    }

    public void setDeliveryExpressNbr(String deliveryExpressNbr) {
        this.deliveryExpressNbr = deliveryExpressNbr;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Date getLogisticsTime() {
        return logisticsTime;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object also change
     * this row's value.
     */
    public void setLogisticsTime(Date logisticsTime) {
        this.logisticsTime = logisticsTime;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getDeliveryRemark() {
        return deliveryRemark;
    }

    public void setDeliveryRemark(String deliveryRemark) {
        this.deliveryRemark = deliveryRemark;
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
}
