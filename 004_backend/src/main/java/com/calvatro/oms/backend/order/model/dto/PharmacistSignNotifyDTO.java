/*
 * Carries a pharmacist's signing result: who signed (code, name, ID card number), the sign flow
 * id, an Integer status, and the ids and URL of the signature and signed PDF files. All fields are
 * plain Strings or an Integer, stored as given with no validation.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * PharmacistSignNotify 数据传输对象
 */
public class PharmacistSignNotifyDTO implements Serializable {

    private String pharmacistCode;

    private String name;

    /**
     * The ID card number is kept exactly as given and is included whenever the object is
     * serialized.
     */
    private String idCardNo;

    private String signFlowId;

    /**
     * signStatus is an Integer with no range check, so null stays distinct from every status code.
     */
    private Integer signStatus;

    private String signNameFileId;

    private String signPdfFileId;

    private String signPdfUrl;

    public String getPharmacistCode() {
        return pharmacistCode;
    }

    public void setPharmacistCode(String pharmacistCode) {
        this.pharmacistCode = pharmacistCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getSignFlowId() {
        return signFlowId;
    }

    public void setSignFlowId(String signFlowId) {
        this.signFlowId = signFlowId;
    }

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
