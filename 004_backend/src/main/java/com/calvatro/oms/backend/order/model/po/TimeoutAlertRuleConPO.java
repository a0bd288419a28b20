/*
 * Holds one condition of a timeout-alert rule as a persistence record, with the same five fields
 * as the split-order rule condition: owning rule id, variable id, operator, value and value
 * description. Fields start as null and change only through their setters, and no evaluation
 * happens here.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class TimeoutAlertRuleConPO extends BasePO implements IEntity {

    /**
     * 规则ID
     */
    private Long ruleId;

    /**
     * 组成属性变量ID
     */
    private Long variableId;

    /**
     * 逻辑运算符，in，not_in，=，
     */
    private String operator;

    /**
     * 属性值
     */
    private String variableValue;

    /**
     * 属性值描述
     */
    private String variableValueDesc;

    /**
     * 设置规则ID
     */
    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * 获取规则ID
     */
    public Long getRuleId() {
        return ruleId;
    }

    /**
     * 设置ID
     */
    public void setVariableId(Long variableId) {
        this.variableId = variableId;
    }

    /**
     * 获取ID
     */
    public Long getVariableId() {
        return variableId;
    }

    /**
     * 设置逻辑运算符
     */
    public void setOperator(String operator) {
        // Accepts any string, null included, without checking it against the listed operators.
        this.operator = operator;
    }

    /**
     * 获取逻辑运算符
     */
    public String getOperator() {
        return operator;
    }

    /**
     * 设置值
     */
    public void setVariableValue(String variableValue) {
        // Multi-value operators have to pack all their values into this single String, because the
        // class neither splits nor joins them.
        this.variableValue = variableValue;
    }

    /**
     * 获取值
     */
    public String getVariableValue() {
        return variableValue;
    }

    /**
     * 设置描述
     */
    public void setVariableValueDesc(String variableValueDesc) {
        this.variableValueDesc = variableValueDesc;
    }

    /**
     * 获取描述
     */
    public String getVariableValueDesc() {
        return variableValueDesc;
    }
}
