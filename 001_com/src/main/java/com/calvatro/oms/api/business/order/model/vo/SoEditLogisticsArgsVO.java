/*
 * Input for filling in return shipping on an after-sale document: the document code, courier
 * company id and name, tracking number, contact phone, remark and a picture list. It is a
 * Serializable bean with no validation, and any field may be null.
 */
package com.calvatro.oms.api.business.order.model.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单填写退货物流入参
 */
public class SoEditLogisticsArgsVO implements Serializable {

    /**
     * contactMobile, picList and remark are public, unlike the other fields, so code can read or
     * change them directly without going through the accessors.
     */
    public String contactMobile;

    /**
     * picList is stored and returned as the same list object, so edits made through the getter
     * affect this instance.
     */
    public List<String> picList;

    @ApiModelProperty("快递单号/运单号")
    private String courierNumber;

    /**
     * deliveryCompanyId and deliveryCompanyName are set separately; nothing here checks that the
     * name matches the id.
     */
    private String deliveryCompanyId;

    private String deliveryCompanyName;

    public String remark;

    private String returnCode;

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
