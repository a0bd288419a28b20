/*
 * Carries a group-buying instance change message: the company, the source order number, and status
 * and type codes.
 */
package com.calvatro.oms.api.model.dto;

import java.io.Serializable;

/**
 * 促销拼团实例变更消息体
 */
public class PatchGrouponInstanceMessageInputDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    //公司ID
    private Long companyId;
    //拼团来源单号
    private Long sourceCode;
    //拼团状态
    private Integer status;
    //拼团类型
    private Integer type;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * A Long here, whereas PromotionNotifyInputDTO carries sourceCode as a String, so a value
     * passed between them needs conversion.
     */
    public Long getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(Long sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * Status and type are boxed Integers with no values listed in this class, so null is possible.
     */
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
