/*
 * Holds the reply sent back for a tracking callback: a success flag, a return code and a message.
 */
package com.calvatro.oms.api.model.kd.kd100;

import java.io.Serializable;

/**
 * 快递100回调的返回结构
 */
public class KD100ResponseVO implements Serializable {

    private String message;

    /**
     * A boxed Boolean, so a result that was never set stays null rather than false.
     */
    private Boolean result;

    /**
     * A plain return code string. This class fixes none of its values.
     */
    private String returnCode;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
