/*
 * Holds one shipment package of an order as a mutable bean over BasePO. It covers codes, delivery
 * and courier details, carrier and tracking number, status and type codes, warehouse data,
 * timestamps, flags and receiver contact fields. Each accessor stores or returns its field as is,
 * with no checks, conversion or defaults, so an unset wrapper is null. The code, delivery, status,
 * warehouse and time fields share names and types with SoPackageReissuePO, so values can be copied
 * field by field between the two.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.util.Date;

/**
 * SoPackage 持久化对象，对应表 so_package
 */
public class SoPackagePO extends BasePO implements IEntity {

    private String packageCode;

    /**
     * orderCode and parentOrderCode are separate strings, and nothing here checks how they relate.
     */
    private String orderCode;

    /**
     * An Integer code for how the package is delivered, and its allowed values are not defined in
     * this class.
     */
    private Integer deliveryMode;

    private String deliverName;

    private String deliverMobile;

    private String deliveryCompanyName;

    /**
     * The tracking number is kept as a string, so letters and leading zeros survive.
     */
    private String deliveryExpressNbr;

    /**
     * An Integer status code, null until set, and the setter enforces no transitions.
     */
    private Integer packageStatus;

    private String parentOrderCode;

    private Integer packageType;

    /**
     * deliveryTime and orderLogisticsTime are mutable Dates held by reference, so a caller that
     * edits the object it passed in also edits this package.
     */
    private Date deliveryTime;

    /**
     * The carrier id is a String here, not a number.
     */
    private String deliveryCompanyId;

    private String outOrderCode;

    private Date orderLogisticsTime;

    private String warehouseName;

    private String warehouseCode;

    /**
     * bigMark and bagAddr are stored as opaque strings.
     */
    private String bigMark;

    private String bagAddr;

    /**
     * An Integer flag rather than a boolean, so it can be null or any number, and this class does
     * not limit it to 0 or 1.
     */
    private Integer isSaleReturn;

    /**
     * An Integer flag, null until set, and nothing here updates it when other fields change.
     */
    private Integer channelSyncFlag;

    /** 收货人地址（可能加密存储） */
    private String goodReceiverAddress;

    /** 收货人手机（可能加密存储） */
    private String goodReceiverMobile;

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

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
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

    public Integer getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Integer packageStatus) {
        this.packageStatus = packageStatus;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getBigMark() {
        return bigMark;
    }

    public void setBigMark(String bigMark) {
        this.bigMark = bigMark;
    }

    public String getBagAddr() {
        return bagAddr;
    }

    public void setBagAddr(String bagAddr) {
        this.bagAddr = bagAddr;
    }

    public Integer getIsSaleReturn() {
        return isSaleReturn;
    }

    public void setIsSaleReturn(Integer isSaleReturn) {
        this.isSaleReturn = isSaleReturn;
    }

    public Integer getChannelSyncFlag() {
        return channelSyncFlag;
    }

    public void setChannelSyncFlag(Integer channelSyncFlag) {
        this.channelSyncFlag = channelSyncFlag;
    }

    /**
     * Returns the stored string exactly as set. Nothing in this class encrypts or decrypts it, so
     * callers get whatever form was saved.
     */
    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    /**
     * As with the address, the mobile is passed through in its stored form.
     */
    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }
}
