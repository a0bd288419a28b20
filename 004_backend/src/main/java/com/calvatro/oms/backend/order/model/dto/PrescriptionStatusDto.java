/*
 * Groups one prescription's identifiers, review status, review time and image location into a
 * single serializable value; it holds values only and checks none of them.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * PrescriptionStatus 数据传输对象：处方中心推送的处方状态变更（SoOrderRxService.updatePrescriptionStatus 读取的字段）
 */
public class PrescriptionStatusDto implements Serializable {

    /** 订单号 */
    private String orderCode;

    /** 处方id */
    private String prescriptionId;

    /** 处方审核状态 */
    private Integer prescriptionStatus;

    /** 审核时间 */
    private Date auditTime;

    /** 处方图片地址 */
    private String prescriptionUrl;

    /** 处方单号 */
    private String rxOrderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    /**
     * Returns null when no status was set, and unboxing that straight into an int throws
     * NullPointerException.
     */
    public Integer getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public void setPrescriptionStatus(Integer prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this DTO.
     */
    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public String getRxOrderCode() {
        return rxOrderCode;
    }

    public void setRxOrderCode(String rxOrderCode) {
        this.rxOrderCode = rxOrderCode;
    }
}
