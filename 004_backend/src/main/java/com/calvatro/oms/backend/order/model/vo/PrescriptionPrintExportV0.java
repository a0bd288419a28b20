/*
 * Holds one row of the prescription-print export: print status, order and third-party order codes,
 * split flag, order time, patient details, the two prescription slip URLs, receiver contact,
 * channel, store, prescription source, warehouse and upload status. Each field is a plain private
 * value behind a getter and setter pair, and the Swagger annotations only label the fields in
 * generated API docs. Every field is a String except createTime, so status and flag values pass
 * through as text with no checking here. Nothing is computed, and the getters and setters can be
 * called in any order.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * The ApiModel text is the name the generated API docs show for this type; it has no effect at run
 * time.
 */
@ApiModel("处方打印")
public class PrescriptionPrintExportV0 {

    /**
     * The print status is free text; this class checks no allowed values, so any mapping from
     * status codes must happen before the setter is called.
     */
    @ApiModelProperty("打印状态")
    private String printStatus;

    @ApiModelProperty("订单号")
    private String orderCode;

    @ApiModelProperty("三方订单号")
    private String outOrderCode;

    /**
     * The split-order flag is stored as a String rather than a boolean, so whatever wording the
     * caller supplies is exported unchanged.
     */
    @ApiModelProperty("是否拆单")
    private String splitOrder;

    /**
     * This is the only non-String field; the getter returns the same Date object the setter
     * stored, so changing that Date elsewhere also changes this row.
     */
    @ApiModelProperty("下单时间")
    private Date createTime;

    @ApiModelProperty("姓名")
    private String patientName;

    /**
     * Age is kept as text, so values carrying units or blanks are allowed, and no numeric range is
     * checked.
     */
    @ApiModelProperty("年龄")
    private String patientAge;

    @ApiModelProperty("性别")
    private String patientSex;

    /**
     * The new slip URL and the original slip URL are separate fields, so an export row can carry
     * both, or only one with the other left null.
     */
    @ApiModelProperty("新处方笺（URL）")
    private String prescriptionMarkUrl;

    @ApiModelProperty("原处方笺（URL）")
    private String prescriptionUrl;

    @ApiModelProperty("收货人")
    private String goodReceiverName;

    @ApiModelProperty("收货手机号")
    private String goodReceiverMobile;

    @ApiModelProperty("渠道")
    private String sysSource;

    @ApiModelProperty("商家")
    private String storeName;

    /**
     * The prescription source is recorded separately from the URLs themselves, so the export can
     * show where a slip came from without parsing its address.
     */
    @ApiModelProperty("处方来源")
    private String prescriptionUrlSource;

    @ApiModelProperty("仓库")
    private String warehouseName;

    /**
     * The upload status is another text field with no defined code set in this class; a null value
     * is exported as whatever the export writer makes of null.
     */
    @ApiModelProperty("上传处方")
    private String pushCfzxStatus;

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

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

    public String getSplitOrder() {
        return splitOrder;
    }

    public void setSplitOrder(String splitOrder) {
        this.splitOrder = splitOrder;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPrescriptionMarkUrl() {
        return prescriptionMarkUrl;
    }

    public void setPrescriptionMarkUrl(String prescriptionMarkUrl) {
        this.prescriptionMarkUrl = prescriptionMarkUrl;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPrescriptionUrlSource() {
        return prescriptionUrlSource;
    }

    public void setPrescriptionUrlSource(String prescriptionUrlSource) {
        this.prescriptionUrlSource = prescriptionUrlSource;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getPushCfzxStatus() {
        return pushCfzxStatus;
    }

    public void setPushCfzxStatus(String pushCfzxStatus) {
        this.pushCfzxStatus = pushCfzxStatus;
    }
}
