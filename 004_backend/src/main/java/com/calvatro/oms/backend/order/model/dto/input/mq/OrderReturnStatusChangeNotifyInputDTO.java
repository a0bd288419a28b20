/*
 * Serializable message payload carrying a company id and a return code through plain accessors
 * with no validation, so either field may be null when read.
 */
package com.calvatro.oms.backend.order.model.dto.input.mq;

import java.io.Serializable;

/**
 * OrderReturnStatusChangeNotifyInput 数据传输对象
 */
public class OrderReturnStatusChangeNotifyInputDTO implements Serializable {

    /**
     * A boxed Long, so unboxing it while unset throws NullPointerException.
     */
    private Long companyId;

    private String returnCode;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
