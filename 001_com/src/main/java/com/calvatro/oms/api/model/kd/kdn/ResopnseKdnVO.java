/*
 * Holds the result of a shipment order call as a serializable bean: a Boolean success flag that is
 * null until set, and a text reason.
 */
package com.calvatro.oms.api.model.kd.kdn;

import java.io.Serializable;

/**
 * 快递鸟下单返回
 */
public class ResopnseKdnVO implements Serializable {

    private String reason;

    private Boolean success;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
