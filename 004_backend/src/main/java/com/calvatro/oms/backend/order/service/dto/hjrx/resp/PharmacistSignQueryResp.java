/*
 * Serializable payload holding a sign status plus signature file ids and a PDF url. The field
 * names match the columns that SoPharmacistService writes when a signing notification arrives.
 * There is no logic beyond plain accessors.
 */
package com.calvatro.oms.backend.order.service.dto.hjrx.resp;

import java.io.Serializable;

public class PharmacistSignQueryResp implements Serializable {

    /**
     * This is a boxed Integer, so it can be null when absent. Compare it with Objects.equals
     * rather than ==.
     */
    private Integer signStatus;

    private String signNameFileId;

    private String signPdfFileId;

    private String signPdfUrl;

    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignNameFileId() {
        return signNameFileId;
    }

    public void setSignNameFileId(String signNameFileId) {
        this.signNameFileId = signNameFileId;
    }

    public String getSignPdfFileId() {
        return signPdfFileId;
    }

    public void setSignPdfFileId(String signPdfFileId) {
        this.signPdfFileId = signPdfFileId;
    }

    public String getSignPdfUrl() {
        return signPdfUrl;
    }

    public void setSignPdfUrl(String signPdfUrl) {
        this.signPdfUrl = signPdfUrl;
    }
}
