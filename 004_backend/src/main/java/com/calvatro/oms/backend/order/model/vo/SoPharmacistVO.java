/*
 * Serializable bean identifying a pharmacist within a signing step. It holds a request id,
 * sign-flow id, pharmacist code and name, and an identity card number. All fields are plain
 * strings with no validation or formatting.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoPharmacist 视图对象
 */
public class SoPharmacistVO implements Serializable {

    private String requestId;

    /**
     * signFlowId and requestId are set independently; nothing here ties one flow to one request.
     */
    private String signFlowId;

    private String pharmacistCode;

    private String pharmacistName;

    private String idCardNo;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSignFlowId() {
        return signFlowId;
    }

    public void setSignFlowId(String signFlowId) {
        this.signFlowId = signFlowId;
    }

    public String getPharmacistCode() {
        return pharmacistCode;
    }

    public void setPharmacistCode(String pharmacistCode) {
        this.pharmacistCode = pharmacistCode;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
