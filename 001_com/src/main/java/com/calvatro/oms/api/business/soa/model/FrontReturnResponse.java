/*
 * Wraps the single return code string that is sent back to the caller of a third-party after-sale
 * request.
 */
package com.calvatro.oms.api.business.soa.model;

import java.io.Serializable;

/**
 * 三方发起售后的返回
 */
public class FrontReturnResponse implements Serializable {

    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
