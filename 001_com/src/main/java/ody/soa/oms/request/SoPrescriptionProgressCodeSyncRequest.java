/*
 * Carries the progress update of one prescription and names the remote method it targets. It
 * extends SoaSdkRequest typed with OrderPrescriptionProgressService and Boolean, and overrides
 * getClientMethod to return a fixed method name. The remaining methods only store and return
 * fields as given. Progress times are Strings, so no date parsing happens here.
 */
package ody.soa.oms.request;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.OrderPrescriptionProgressService;

/**
 * {@link ody.soa.oms.OrderPrescriptionProgressService#soPrescriptionProgressCodeSync} 的请求参数
 */
public class SoPrescriptionProgressCodeSyncRequest extends SoaSdkRequest<OrderPrescriptionProgressService, Boolean> {

    private static final long serialVersionUID = 1L;

    private String cfzxPrescriptionCode;
    private String orderCode;
    /**
     * The numeric code and prescriptionProgressDesc are separate fields. Nothing maps one to the
     * other, so they can disagree.
     */
    private Integer prescriptionProgressCode;
    private String prescriptionProgressDesc;
    private String prescriptionProgressTime;
    private String prescriptionUrl;
    /**
     * rejectReason is stored whatever the progress code is, even when it is empty or null.
     */
    private String rejectReason;
    private String thirdPrescriptionId;

    public String getCfzxPrescriptionCode() {
        return cfzxPrescriptionCode;
    }

    public void setCfzxPrescriptionCode(String cfzxPrescriptionCode) {
        this.cfzxPrescriptionCode = cfzxPrescriptionCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPrescriptionProgressCode() {
        return prescriptionProgressCode;
    }

    public void setPrescriptionProgressCode(Integer prescriptionProgressCode) {
        this.prescriptionProgressCode = prescriptionProgressCode;
    }

    public String getPrescriptionProgressDesc() {
        return prescriptionProgressDesc;
    }

    public void setPrescriptionProgressDesc(String prescriptionProgressDesc) {
        this.prescriptionProgressDesc = prescriptionProgressDesc;
    }

    public String getPrescriptionProgressTime() {
        return prescriptionProgressTime;
    }

    public void setPrescriptionProgressTime(String prescriptionProgressTime) {
        this.prescriptionProgressTime = prescriptionProgressTime;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getThirdPrescriptionId() {
        return thirdPrescriptionId;
    }

    public void setThirdPrescriptionId(String thirdPrescriptionId) {
        this.thirdPrescriptionId = thirdPrescriptionId;
    }

    /**
     * Returns a string literal equal to the name of the service method in the class Javadoc. The
     * compiler does not tie the two together, so renaming the service method leaves this text
     * unchanged unless it is edited by hand.
     */
    @Override
    public String getClientMethod() {
        return "soPrescriptionProgressCodeSync";
    }
}
