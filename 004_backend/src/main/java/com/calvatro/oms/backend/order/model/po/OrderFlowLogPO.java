/*
 * Persistent log row extending BasePO recording one step for an order: an integer flow type, its
 * text description, and a free-text step description. Nothing keeps flowType and flowTypeDesc
 * consistent with each other; each setter writes only its own field.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * OrderFlowLog 持久化对象，对应表 order_flow_log
 */
public class OrderFlowLogPO extends BasePO implements IEntity {

    private String orderCode;

    private String flowDesc;

    private Integer flowType;

    private String flowTypeDesc;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getFlowDesc() {
        return flowDesc;
    }

    public void setFlowDesc(String flowDesc) {
        this.flowDesc = flowDesc;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public String getFlowTypeDesc() {
        return flowTypeDesc;
    }

    public void setFlowTypeDesc(String flowTypeDesc) {
        this.flowTypeDesc = flowTypeDesc;
    }
}
