/*
 * Carries a notice about a signed prescription PDF. It holds the signer's pharmacist code, name
 * and ID card number, the signing flow and earlier request it belongs to, the resulting status,
 * and the signed file's id and URL. It only stores what the caller sets, and no status values or
 * rules between fields are defined here.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * PrescriptionPdfSignNotify 数据传输对象
 */
public class PrescriptionPdfSignNotifyDTO implements Serializable {

    private String pharmacistCode;

    private String name;

    private String idCardNo;

    private String signFlowId;

    private String historyRequestId;

    /**
     * Boxed Integer, so a notice without a status leaves null; compare with equals, or unbox only
     * after a null check.
     */
    private Integer signStatus;

    /**
     * The file id and URL are set independently, so one can be present while the other is null.
     */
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

    public String getHistoryRequestId() {
        return historyRequestId;
    }

    public void setHistoryRequestId(String historyRequestId) {
        this.historyRequestId = historyRequestId;
    }

    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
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
