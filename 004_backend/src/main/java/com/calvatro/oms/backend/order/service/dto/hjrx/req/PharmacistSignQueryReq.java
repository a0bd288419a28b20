/*
 * Serializable request holder for a pharmacist-sign query with three string fields: type,
 * historyRequestId and signFlowId. It only has plain getters and setters, with no validation or
 * defaults, so every field stays null until set.
 */
package com.calvatro.oms.backend.order.service.dto.hjrx.req;

import java.io.Serializable;

public class PharmacistSignQueryReq implements Serializable {

    private String type;

    private String historyRequestId;

    private String signFlowId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHistoryRequestId() {
        return historyRequestId;
    }

    public void setHistoryRequestId(String historyRequestId) {
        this.historyRequestId = historyRequestId;
    }

    public String getSignFlowId() {
        return signFlowId;
    }

    public void setSignFlowId(String signFlowId) {
        this.signFlowId = signFlowId;
    }
}
