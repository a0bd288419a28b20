/*
 * Stores one condition of a split rule: the rule it belongs to by ruleId, the variable it tests by
 * variableId, an operator, and the value to compare with plus a display description. It is a
 * BasePO and IEntity with only getters and setters; the operator and value are free strings, so
 * their format and how they are evaluated are left to the code that reads them.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class SoSplitRuleConPO extends BasePO implements IEntity {

    /** 关联规则Id */
    private Long ruleId;

    /** 变量Id */
    private Long variableId;

    /** 运算符 */
    private String operator;

    /** 变量值 */
    private String variableValue;
    
    /** 变量值描述 */
    private String variableValueDesc;

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setVariableId(Long variableId) {
        this.variableId = variableId;
    }

    public Long getVariableId() {
        return variableId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    public String getVariableValue() {
        return variableValue;
    }

	public void setVariableValueDesc(String variableValueDesc) {
		this.variableValueDesc = variableValueDesc;
	}

	public String getVariableValueDesc() {
		return variableValueDesc;
	}
}
