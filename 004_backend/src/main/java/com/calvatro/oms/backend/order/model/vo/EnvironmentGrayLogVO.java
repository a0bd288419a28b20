/*
 * Serializable carrier of one dataCode string with a getter and setter; it holds no other state or
 * logic.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * EnvironmentGrayLog 视图对象
 */
public class EnvironmentGrayLogVO implements Serializable {

    private String dataCode;

    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }
}
