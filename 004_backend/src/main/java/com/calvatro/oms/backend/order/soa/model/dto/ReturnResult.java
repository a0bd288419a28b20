/*
 * Reply envelope parsed by QueryServicePeriodClient. success is a boxed Boolean, so callers must
 * handle null, and data is an untyped Object that the caller must convert.
 */
package com.calvatro.oms.backend.order.soa.model.dto;

import java.io.Serializable;

public class ReturnResult implements Serializable {

    private Boolean success;

    private Object data;

    private String errorMsg;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
