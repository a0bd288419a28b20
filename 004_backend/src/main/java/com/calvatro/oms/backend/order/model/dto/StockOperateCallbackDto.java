/*
 * Serializable carrier pairing a bill code with an integer status, set and read only through plain
 * accessors; both start null.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * StockOperateCallback 数据传输对象
 */
public class StockOperateCallbackDto implements Serializable {

    /**
     * A boxed Integer, so a missing status stays null rather than 0, and unboxing it then throws
     * NullPointerException.
     */
    private Integer status;

    private String billCode;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
