/*
 * Serializable wrapper for a single doCode string, read and written through one accessor pair.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * Do 视图对象
 */
public class DoVO implements Serializable {

    private String doCode;

    public String getDoCode() {
        return doCode;
    }

    public void setDoCode(String doCode) {
        this.doCode = doCode;
    }
}
