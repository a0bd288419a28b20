package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SoReturnHandleHistory 数据传输对象
 */
public class SoReturnHandleHistoryDTO implements Serializable {

    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
