/*
 * One element of the list that JHPrescriptionService parses from the reply's data: a third-party
 * order number paired with a prescription URL, both strings set by fastjson through the setters.
 */
package com.calvatro.oms.backend.order.soa.model.dto;

import java.io.Serializable;

public class JHQueryPrescriptionResponse implements Serializable {

    private String thirdOrderNo;

    private String prescriptionUrl;

    public String getThirdOrderNo() {
        return thirdOrderNo;
    }

    public void setThirdOrderNo(String thirdOrderNo) {
        this.thirdOrderNo = thirdOrderNo;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }
}
