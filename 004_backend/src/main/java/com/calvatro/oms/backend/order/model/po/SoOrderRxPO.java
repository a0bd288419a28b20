/*
 * Holds the prescription-related fields of an order as a mutable bean over BasePO: order,
 * prescription and third-party identifiers, patient details, an audit state and time, and several
 * URLs. Getters and setters pass values straight through with no checks or defaults, so wrapper
 * fields stay null until set. A nested Fields class gives string constants for two of the property
 * names, for code that must refer to a property by its name.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.util.Date;

/**
 * SoOrderRx 持久化对象，对应表 so_order_rx
 */
public class SoOrderRxPO extends BasePO implements IEntity {

    private String prescriptionUrl;

    private String patientName;

    /**
     * The age is an Integer wrapper, so a missing age is null rather than 0, and no range check is
     * made.
     */
    private Integer patientAge;

    /**
     * The audit status is a bare Integer code, and this class defines no allowed values for it.
     */
    private Integer prescriptionAuditStatus;

    /**
     * Date is mutable and the setter keeps the caller's instance, so changing that object
     * afterwards also changes this field.
     */
    private Date prescriptionAuditTime;

    private String prescriptionId;

    private String orderCode;

    /**
     * The patient mobile and the card number are kept exactly as given, and nothing here masks or
     * formats them.
     */
    private String patientMobile;

    private String cardNo;

    private String cfzxPrescriptionUrl;

    private String interviewUrl;

    /**
     * Sex is coded as an Integer, and the meaning of each value is not defined in this class.
     */
    private Integer patientSex;

    private String thirdPrescriptionId;

    private String rxOrderCode;

    private String thirdSourceNo;

    /**
     * Integer status code for the Cfzx push, null until set.
     */
    private Integer pushCfzxStatus;

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public Integer getPrescriptionAuditStatus() {
        return prescriptionAuditStatus;
    }

    public void setPrescriptionAuditStatus(Integer prescriptionAuditStatus) {
        this.prescriptionAuditStatus = prescriptionAuditStatus;
    }

    public Date getPrescriptionAuditTime() {
        return prescriptionAuditTime;
    }

    public void setPrescriptionAuditTime(Date prescriptionAuditTime) {
        this.prescriptionAuditTime = prescriptionAuditTime;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCfzxPrescriptionUrl() {
        return cfzxPrescriptionUrl;
    }

    public void setCfzxPrescriptionUrl(String cfzxPrescriptionUrl) {
        this.cfzxPrescriptionUrl = cfzxPrescriptionUrl;
    }

    public String getInterviewUrl() {
        return interviewUrl;
    }

    public void setInterviewUrl(String interviewUrl) {
        this.interviewUrl = interviewUrl;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public String getThirdPrescriptionId() {
        return thirdPrescriptionId;
    }

    public void setThirdPrescriptionId(String thirdPrescriptionId) {
        this.thirdPrescriptionId = thirdPrescriptionId;
    }

    public String getRxOrderCode() {
        return rxOrderCode;
    }

    public void setRxOrderCode(String rxOrderCode) {
        this.rxOrderCode = rxOrderCode;
    }

    public String getThirdSourceNo() {
        return thirdSourceNo;
    }

    public void setThirdSourceNo(String thirdSourceNo) {
        this.thirdSourceNo = thirdSourceNo;
    }

    public Integer getPushCfzxStatus() {
        return pushCfzxStatus;
    }

    public void setPushCfzxStatus(Integer pushCfzxStatus) {
        this.pushCfzxStatus = pushCfzxStatus;
    }

    /**
     * 字段名常量
     */
    public static final class Fields {
        /**
         * Each constant's value is the exact name of the matching field, so renaming orderCode or
         * prescriptionUrl without updating these strings breaks any lookup by name.
         */
        public static final String orderCode = "orderCode";
        public static final String prescriptionUrl = "prescriptionUrl";

        /**
         * The private constructor stops instances from being made, so the class serves only to
         * hold constants.
         */
        private Fields() {
        }
    }
}
