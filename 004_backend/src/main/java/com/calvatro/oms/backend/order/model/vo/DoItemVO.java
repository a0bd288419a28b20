/*
 * Links an order item line, by its numeric soItemId, to a string code. Both are plain nullable
 * values with accessors, and the class is serializable for transfer.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * DoItem 视图对象
 */
public class DoItemVO implements Serializable {

    private Long soItemId;

    /** 商品行内码 */
    private String code;

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
