/*
 * Holds eight Integer display flags for an order detail, each kept in a private field and, once
 * its setter runs, in the inherited map under the field's name. Getters read only the fields and
 * only setters write the map, so a flag that is never set has no map entry.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;

/**
 * Extends HashMap; each setter stores its flag in a field and also as a map entry under the field
 * name, so get("isShowPay") returns the value given to setIsShowPay, and put, size and equals see
 * map entries. Serializers that treat Map subclasses as maps emit the entries, flags included.
 */
public class OrderDetailOperation130DTO extends HashMap<String, Object> {

    /**
     * Each flag starts as null with no map entry until its setter is called.
     */
    @ApiModelProperty(value = "是否显示查看发票")
    private Integer isShowInvoice;
    @ApiModelProperty(value = "非必须")
    private Integer isShowBuyAgain;
    @ApiModelProperty(value = "是否显示确认收货")
    private Integer isShowConfirmReceipt;
    @ApiModelProperty(value = "是否显示查看物流")
    private Integer isShowViewLogistics;
    @ApiModelProperty(value = "是否显示删除")
    private Integer isShowDeleteOrder;
    @ApiModelProperty(value = "是否显示取消")
    private Integer isShowCancel;
    @ApiModelProperty(value = "是否显示支付")
    private Integer isShowPay;
    @ApiModelProperty(value = "是否显示不开发票")
    private Integer isShowIssueInvoice;

    /**
     * Reads the field, not the map, so a direct put("isShowInvoice", 1) changes the entry but
     * leaves this returning the earlier value.
     */
    public Integer getIsShowInvoice() {
        return isShowInvoice;
    }

    public void setIsShowInvoice(Integer isShowInvoice) {
        this.isShowInvoice = isShowInvoice;
        // A null argument is stored as a null-valued entry, so containsKey is true afterwards.
        // Setting again replaces the entry and leaves size unchanged.
        put("isShowInvoice", isShowInvoice);
    }

    public Integer getIsShowBuyAgain() {
        return isShowBuyAgain;
    }

    public void setIsShowBuyAgain(Integer isShowBuyAgain) {
        this.isShowBuyAgain = isShowBuyAgain;
        put("isShowBuyAgain", isShowBuyAgain);
    }

    public Integer getIsShowConfirmReceipt() {
        return isShowConfirmReceipt;
    }

    public void setIsShowConfirmReceipt(Integer isShowConfirmReceipt) {
        this.isShowConfirmReceipt = isShowConfirmReceipt;
        put("isShowConfirmReceipt", isShowConfirmReceipt);
    }

    public Integer getIsShowViewLogistics() {
        return isShowViewLogistics;
    }

    public void setIsShowViewLogistics(Integer isShowViewLogistics) {
        this.isShowViewLogistics = isShowViewLogistics;
        put("isShowViewLogistics", isShowViewLogistics);
    }

    public Integer getIsShowDeleteOrder() {
        return isShowDeleteOrder;
    }

    public void setIsShowDeleteOrder(Integer isShowDeleteOrder) {
        this.isShowDeleteOrder = isShowDeleteOrder;
        put("isShowDeleteOrder", isShowDeleteOrder);
    }

    public Integer getIsShowCancel() {
        return isShowCancel;
    }

    public void setIsShowCancel(Integer isShowCancel) {
        this.isShowCancel = isShowCancel;
        put("isShowCancel", isShowCancel);
    }

    public Integer getIsShowPay() {
        return isShowPay;
    }

    public void setIsShowPay(Integer isShowPay) {
        this.isShowPay = isShowPay;
        // The field is written first and the entry second, so both end up equal. For example,
        // setIsShowPay(1) makes get("isShowPay") and getIsShowPay() both 1.
        put("isShowPay", isShowPay);
    }

    public Integer getIsShowIssueInvoice() {
        return isShowIssueInvoice;
    }

    public void setIsShowIssueInvoice(Integer isShowIssueInvoice) {
        this.isShowIssueInvoice = isShowIssueInvoice;
        // remove or clear drops this entry but not the field, so getIsShowIssueInvoice still
        // returns the last value set.
        put("isShowIssueInvoice", isShowIssueInvoice);
    }
}
