/*
 * Holds one timeout check run for an order as a mutable bean over BasePO, with a reference id, the
 * rule type, code, name and node, and a check status. Accessors pass values through without
 * checks, so unset fields stay null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * TimeoutAlertRun 持久化对象，对应表 timeout_alert_run
 */
public class TimeoutAlertRunPO extends BasePO implements IEntity {

    private String orderCode;

    private String refId;

    /**
     * The rule type is a String here, unlike the Integer ruleType in TimeoutAlertPO, so values
     * moved between them must be converted.
     */
    private String ruleType;

    /**
     * An Integer status code, null until set, and no allowed values are defined in this class.
     */
    private Integer checkStatus;

    private String ruleCode;

    private String ruleName;

    private String ruleNode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleNode() {
        return ruleNode;
    }

    public void setRuleNode(String ruleNode) {
        this.ruleNode = ruleNode;
    }
}
