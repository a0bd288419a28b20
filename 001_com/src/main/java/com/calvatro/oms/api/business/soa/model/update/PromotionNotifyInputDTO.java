/*
 * Carries a promotion status notice: a group order number in sourceCode, plus a status and a type
 * that are both boxed Integers.
 */
package com.calvatro.oms.api.business.soa.model.update;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 营销活动状态通知入参
 */
public class PromotionNotifyInputDTO implements Serializable {

    /**
     * Held as a String here. PatchGrouponInstanceMessageInputDTO holds its sourceCode as a Long,
     * so moving a value between the two needs parsing.
     */
    @ApiModelProperty("团单号")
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
