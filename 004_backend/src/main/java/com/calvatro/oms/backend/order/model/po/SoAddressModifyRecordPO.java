/*
 * Records one address change for an order, holding matching new and old values for each receiver
 * field (province, city, area, street, address, name, mobile, the encode fields and oaid). It also
 * holds the status of the change, a failure count and reason, and the creating and updating user.
 * The new and old groups are separate fields and nothing here copies one into the other, so the
 * code that builds a record must fill both sides. The class carries the @TypeEntity marker and is
 * Serializable.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

/**
 * address_modify_record
 */
@TypeEntity
public class SoAddressModifyRecordPO extends BasePO implements IEntity, Serializable {

    /**
     * 订单code
     */
    private String orderCode;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 修改状态
     */
    private Integer addressStatus;

    /**
     * New Province
     */
    private String newGoodReceiverProvince;

    /**
     * New City
     */
    private String newGoodReceiverCity;

    /**
     * New Area
     */
    private String newGoodReceiverArea;

    /**
     * New StreetName
     */
    private String newGoodReceiverStreetName;

    /**
     * New Address
     */
    private String newGoodReceiverAddress;

    /**
     * New Name
     */
    private String newGoodReceiverName;

    /**
     * New Mobile
     */
    private String newGoodReceiverMobile;

    /**
     * New申加密receivername
     */
    private String newEncodeReceiverName;

    /**
     * New申加密receivermobile
     */
    private String newEncodeReceiverMobile;

    /**
     * New申加密receivertelephone
     */
    private String newEncodeReceiverTelephone;

    /**
     * New加密地址
     */
    private String newEncodeAddress;

    /**
     * New账户id
     */
    private String newOaid;

    /**
     * old Province
     */
    private String goodReceiverProvince;

    /**
     * old City
     */
    private String goodReceiverCity;

    /**
     * old Area
     */
    private String goodReceiverArea;

    /**
     * old StreetName
     */
    private String goodReceiverStreetName;

    /**
     * old Address
     */
    private String goodReceiverAddress;

    /**
     * old Name
     */
    private String goodReceiverName;

    /**
     * old Mobile
     */
    private String goodReceiverMobile;

    /**
     * old申加密receiveName
     */
    private String encodeReceiverName;

    /**
     * old申加密receiveMobile
     */
    private String encodeReceiverMobile;

    /**
     * old申加密receiveTelephone
     */
    private String encodeReceiverTelephone;

    /**
     * old加密地址
     */
    private String encodeAddress;

    /**
     * old账户id
     */
    private String oaid;

    /**
     * 修改失败次数
     */
    private Integer failTimes;

    /**
     * 修改失败原因
     */
    private String failReason;

    /**
     * 创建人
     */
    private String createUser;

    /**
     * 更新人
     */
    private String updateUser;

    /**
     * orderCode and outOrderCode are stored separately, and nothing here checks that they refer to
     * the same order.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * Returns the Integer status as stored, or null if never set. This class defines no status
     * values and no transitions between them.
     */
    public Integer getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(Integer addressStatus) {
        this.addressStatus = addressStatus;
    }

    /**
     * The new-side accessors from here to getNewOaid mirror the unprefixed old-side accessors
     * starting at getGoodReceiverProvince, one field for one field. When adding a receiver field,
     * add both halves so that old and new can still be compared.
     */
    public String getNewGoodReceiverProvince() {
        return newGoodReceiverProvince;
    }

    public void setNewGoodReceiverProvince(String newGoodReceiverProvince) {
        this.newGoodReceiverProvince = newGoodReceiverProvince;
    }

    public String getNewGoodReceiverCity() {
        return newGoodReceiverCity;
    }

    public void setNewGoodReceiverCity(String newGoodReceiverCity) {
        this.newGoodReceiverCity = newGoodReceiverCity;
    }

    public String getNewGoodReceiverArea() {
        return newGoodReceiverArea;
    }

    public void setNewGoodReceiverArea(String newGoodReceiverArea) {
        this.newGoodReceiverArea = newGoodReceiverArea;
    }

    public String getNewGoodReceiverStreetName() {
        return newGoodReceiverStreetName;
    }

    public void setNewGoodReceiverStreetName(String newGoodReceiverStreetName) {
        this.newGoodReceiverStreetName = newGoodReceiverStreetName;
    }

    public String getNewGoodReceiverAddress() {
        return newGoodReceiverAddress;
    }

    public void setNewGoodReceiverAddress(String newGoodReceiverAddress) {
        this.newGoodReceiverAddress = newGoodReceiverAddress;
    }

    public String getNewGoodReceiverName() {
        return newGoodReceiverName;
    }

    public void setNewGoodReceiverName(String newGoodReceiverName) {
        this.newGoodReceiverName = newGoodReceiverName;
    }

    public String getNewGoodReceiverMobile() {
        return newGoodReceiverMobile;
    }

    public void setNewGoodReceiverMobile(String newGoodReceiverMobile) {
        this.newGoodReceiverMobile = newGoodReceiverMobile;
    }

    /**
     * The plain and encode forms are independent. Setting newGoodReceiverName does not touch
     * newEncodeReceiverName, so if the two must match the caller has to set both.
     */
    public String getNewEncodeReceiverName() {
        return newEncodeReceiverName;
    }

    public void setNewEncodeReceiverName(String newEncodeReceiverName) {
        this.newEncodeReceiverName = newEncodeReceiverName;
    }

    public String getNewEncodeReceiverMobile() {
        return newEncodeReceiverMobile;
    }

    public void setNewEncodeReceiverMobile(String newEncodeReceiverMobile) {
        this.newEncodeReceiverMobile = newEncodeReceiverMobile;
    }

    public String getNewEncodeReceiverTelephone() {
        return newEncodeReceiverTelephone;
    }

    public void setNewEncodeReceiverTelephone(String newEncodeReceiverTelephone) {
        this.newEncodeReceiverTelephone = newEncodeReceiverTelephone;
    }

    public String getNewEncodeAddress() {
        return newEncodeAddress;
    }

    public void setNewEncodeAddress(String newEncodeAddress) {
        this.newEncodeAddress = newEncodeAddress;
    }

    /**
     * newOaid and oaid are plain strings stored as given; no relation between them is checked.
     */
    public String getNewOaid() {
        return newOaid;
    }

    public void setNewOaid(String newOaid) {
        this.newOaid = newOaid;
    }

    /**
     * The unprefixed fields form the old side of each pair. A record where both sides are equal is
     * still accepted, because nothing here compares them.
     */
    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverStreetName() {
        return goodReceiverStreetName;
    }

    public void setGoodReceiverStreetName(String goodReceiverStreetName) {
        this.goodReceiverStreetName = goodReceiverStreetName;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    /**
     * As on the new side, the plain mobile and encodeReceiverMobile are separate values, and each
     * must be set on its own.
     */
    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getEncodeReceiverName() {
        return encodeReceiverName;
    }

    public void setEncodeReceiverName(String encodeReceiverName) {
        this.encodeReceiverName = encodeReceiverName;
    }

    public String getEncodeReceiverMobile() {
        return encodeReceiverMobile;
    }

    public void setEncodeReceiverMobile(String encodeReceiverMobile) {
        this.encodeReceiverMobile = encodeReceiverMobile;
    }

    public String getEncodeReceiverTelephone() {
        return encodeReceiverTelephone;
    }

    /**
     * Neither side has a plain telephone field; telephone exists only in its encode form, on both
     * the new and the old side.
     */
    public void setEncodeReceiverTelephone(String encodeReceiverTelephone) {
        this.encodeReceiverTelephone = encodeReceiverTelephone;
    }

    public String getEncodeAddress() {
        return encodeAddress;
    }

    /**
     * Stores the encode address as given, with no link to goodReceiverAddress or the province,
     * city and area fields.
     */
    public void setEncodeAddress(String encodeAddress) {
        this.encodeAddress = encodeAddress;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    /**
     * Returns the stored count as is, and nothing here increments it. A retry path must read the
     * count, add one and set it back, for example saving 3 after a record at 2 fails again. A null
     * count must be treated as 0 before adding, because unboxing null throws.
     */
    public Integer getFailTimes() {
        return failTimes;
    }

    public void setFailTimes(Integer failTimes) {
        this.failTimes = failTimes;
    }

    public String getFailReason() {
        return failReason;
    }

    /**
     * Replaces any earlier reason rather than appending to it, so only the text of the latest
     * failure is kept.
     */
    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * createUser and updateUser are plain strings supplied by the caller; nothing in this class
     * fills them in.
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
