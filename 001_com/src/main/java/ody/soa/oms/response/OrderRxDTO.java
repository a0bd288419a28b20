/*
 * Groups the prescription data tied to one order in a serializable bean whose private fields are
 * each read and written through a plain getter and setter, with no validation, defaults or derived
 * values.
 */
package ody.soa.oms.response;

import java.io.Serializable;

public class OrderRxDTO implements Serializable {

    /**
     * Kept at 1L so serialized instances stay readable when fields are added; changing it breaks
     * loading of older forms.
     */
    private static final long serialVersionUID = 1L;

    private String idNumber;
    private String orderCode;
    /**
     * Age and sex are boxed Integer and may be null; unboxing either into an int without a null
     * check throws NullPointerException.
     */
    private Integer patientAge;
    private String patientMobile;
    private String patientName;
    private Integer patientSex;
    /**
     * prescriptionId, thirdPrescriptionId and rxOrderCode are separate strings with no link kept
     * between them, and orderCode ties this record to an order only by value.
     */
    private String prescriptionId;
    private String prescriptionUrl;
    private String rxOrderCode;
    private String thirdPrescriptionId;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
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

    public String getThirdPrescriptionId() {
        return thirdPrescriptionId;
    }

    public void setThirdPrescriptionId(String thirdPrescriptionId) {
        this.thirdPrescriptionId = thirdPrescriptionId;
    }
}
