/*
 * Carries the result of one external prescription audit in a serializable bean. The getters and
 * setters store and return each documented field directly, with no validation or conversion.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderPrescriptionProgressService#thirdPrescriptionAudit} 的请求参数
 */
public class ThridRxAuditRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 三方处方id
     */
    private String thirdPrescriptionId;

    /**
     * 药师审核状态
     */
    private Integer auditStatus;

    /**
     * 审核时间
     */
    private java.util.Date auditTime;

    /**
     * 审核后处方笺地址
     */
    private String prescriptionUrl;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getThirdPrescriptionId() {
        return thirdPrescriptionId;
    }

    public void setThirdPrescriptionId(String thirdPrescriptionId) {
        this.thirdPrescriptionId = thirdPrescriptionId;
    }

    /**
     * Returns the boxed status, which is null until set; no allowed values are fixed here.
     */
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so changes made through it alter
     * this request.
     */
    public java.util.Date getAuditTime() {
        return auditTime;
    }

    /**
     * Keeps the caller's Date object, so later changes the caller makes to it show up here.
     */
    public void setAuditTime(java.util.Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }
}
