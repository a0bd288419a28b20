/*
 * Input for saving an Rx record against an external order: the outOrderCode, a cfjNumber, the
 * patient's name, age, sex and mobile, and a prescription URL. All values are stored as given,
 * with no checks.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderRxService#orderRxSave} 的请求参数
 */
public class OrderRxSaveRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * cfjNumber is kept as an opaque string, with no format check.
     */
    private String cfjNumber;
    private String mobile;
    private String outOrderCode;
    /**
     * An Integer, so an unset age is null rather than 0.
     */
    private Integer patientAge;
    private String patientName;
    /**
     * A String here, but an Integer in OrderRxQueryRequest.
     */
    private String patientSex;
    /**
     * Not checked as a URL; any string is stored.
     */
    private String prescUrl;

    public String getCfjNumber() {
        return cfjNumber;
    }

    public void setCfjNumber(String cfjNumber) {
        this.cfjNumber = cfjNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPrescUrl() {
        return prescUrl;
    }

    public void setPrescUrl(String prescUrl) {
        this.prescUrl = prescUrl;
    }
}
