/*
 * Bundles an order's remarks, cancellation details and attachment list into one plain bean keyed
 * by orderCode. Getters and setters store and return values without checks, and the class extends
 * no other type.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.util.Date;
import java.util.List;

public class SoAnnexAndRemarksVO {

    private String orderCode;
    /**
     * Three separate remark strings kept side by side; setting one never affects the others.
     */
    private String orderRemarkUser;
    private String orderRemarkMerchant;
    private String orderRemarkCompany;
    private Date orderCancelDate;
    /**
     * The cancellation reason is held both as an Integer id and as free text in
     * orderCsCancelReason; nothing here keeps the two consistent.
     */
    private Integer orderCancelReasonId;
    private String orderCsCancelReason;
    /**
     * Operator id for the cancellation, typed as a String unlike the Integer reason id.
     */
    private String orderCanceOperateId;
    /**
     * Declared without an access modifier, so code in the same package can read or replace the
     * list directly without going through the accessors.
     */
    List<SoAttachmentVO> soAttachmentVOS;

    public String getOrderCanceOperateId()
    {
        return orderCanceOperateId;
    }

    public void setOrderCanceOperateId(String orderCanceOperateId)
    {
        this.orderCanceOperateId = orderCanceOperateId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderRemarkUser() {
        return orderRemarkUser;
    }

    public void setOrderRemarkUser(String orderRemarkUser) {
        this.orderRemarkUser = orderRemarkUser;
    }

    public String getOrderRemarkMerchant() {
        return orderRemarkMerchant;
    }

    public void setOrderRemarkMerchant(String orderRemarkMerchant) {
        this.orderRemarkMerchant = orderRemarkMerchant;
    }

    public String getOrderRemarkCompany() {
        return orderRemarkCompany;
    }

    public void setOrderRemarkCompany(String orderRemarkCompany) {
        this.orderRemarkCompany = orderRemarkCompany;
    }

    public Date getOrderCancelDate() {
        return orderCancelDate;
    }

    public void setOrderCancelDate(Date orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public Integer getOrderCancelReasonId() {
        return orderCancelReasonId;
    }

    public void setOrderCancelReasonId(Integer orderCancelReasonId) {
        this.orderCancelReasonId = orderCancelReasonId;
    }

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this object's list.
     */
    public List<SoAttachmentVO> getSoAttachmentVOS() {
        return soAttachmentVOS;
    }

    public void setSoAttachmentVOS(List<SoAttachmentVO> soAttachmentVOS) {
        this.soAttachmentVOS = soAttachmentVOS;
    }
}
