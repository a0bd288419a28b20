package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * PrescriptionStatus 数据传输对象
 */
public class PrescriptionStatusDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 处方中心处方id
     */
    private String prescriptionId;

    /**
     * 处方中心处方单号
     */
    private String rxOrderCode;

    /**
     * 处方审核状态
     */
    private Integer prescriptionStatus;

    /**
     * 处方笺地址
     */
    private String prescriptionUrl;

    /**
     * 审核时间
     */
    private java.util.Date auditTime;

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

    public String getRxOrderCode() {
        return rxOrderCode;
    }

    public void setRxOrderCode(String rxOrderCode) {
        this.rxOrderCode = rxOrderCode;
    }

    public Integer getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public void setPrescriptionStatus(Integer prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public java.util.Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(java.util.Date auditTime) {
        this.auditTime = auditTime;
    }
}
