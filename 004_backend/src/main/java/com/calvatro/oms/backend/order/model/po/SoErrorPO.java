/*
 * Persistent error record extending BasePO that links an integer error type and a message to an
 * order code; the fields hold values exactly as set and start null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoError 持久化对象，对应表 so_error（订单处理异常记录）
 */
public class SoErrorPO extends BasePO implements IEntity {

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 异常类型
     */
    private Integer errorType;

    /**
     * 异常信息
     */
    private String errorMsg;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getErrorType() {
        return errorType;
    }

    /**
     * Any Integer or null is kept; no set of error types is enforced here.
     */
    public void setErrorType(Integer errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
