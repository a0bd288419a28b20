/*
 * Holds one timeout alert for an order as a mutable bean over BasePO. It carries a run id, a
 * reference id, the rule type, code, name and node, the previous and current state, merchant and
 * store ids and names, and extra info. Accessors store and return values unchanged, with no
 * checks, so unset fields are null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * TimeoutAlert 持久化对象，对应表 timeout_alert
 */
public class TimeoutAlertPO extends BasePO implements IEntity {

    private String orderCode;

    /**
     * A Long wrapper for the run id, and nothing here checks that it points to an existing record.
     */
    private Long runId;

    private String refId;

    /**
     * The rule type is an Integer here, while TimeoutAlertRunPO holds ruleType as a String, so
     * copying between the two needs a conversion.
     */
    private Integer ruleType;

    /**
     * The previous and current states are separate Integer codes, and nothing here requires them
     * to differ or follow any order.
     */
    private Integer statePrevious;

    private Integer stateCurrent;

    /**
     * The merchant and store ids and names are held side by side, and this class does not keep
     * them in sync.
     */
    private Long merchantId;

    private String merchantName;

    private Long storeId;

    private String storeName;

    /**
     * A free-form string whose content is not parsed here.
     */
    private String extInfo;

    private String ruleCode;

    private String ruleName;

    private String ruleNode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getRunId() {
        return runId;
    }

    public void setRunId(Long runId) {
        this.runId = runId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public Integer getRuleType() {
        return ruleType;
    }

    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    public Integer getStatePrevious() {
        return statePrevious;
    }

    public void setStatePrevious(Integer statePrevious) {
        this.statePrevious = statePrevious;
    }

    public Integer getStateCurrent() {
        return stateCurrent;
    }

    public void setStateCurrent(Integer stateCurrent) {
        this.stateCurrent = stateCurrent;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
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
