/*
 * Serializable bean of a source code plus boxed Integer status and type. The wrappers let null
 * mean unset, distinct from 0, and nothing here checks the allowed values.
 */
package com.calvatro.oms.backend.order.soa.model.dto;

import java.io.Serializable;

/**
 * PromotionNotifyInput 数据传输对象
 */
public class PromotionNotifyInputDTO implements Serializable {

    private String sourceCode;

    private Integer status;

    private Integer type;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
