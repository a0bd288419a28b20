/*
 * Links a rule id and a variable id with an operator string, a value, a description of that value
 * and a merchant id. Every field is a Long or a String that is read and written directly.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class SoApproveRuleConPO extends BasePO implements IEntity{

	private Long ruleId;

	private Long variableId;

	/**
	 * The operator is free text; this class enforces no set of allowed operators.
	 */
	private String operator;

	/**
	 * The value is held as a String whatever the variable's type, so any numeric comparison needs
	 * the caller to parse it.
	 */
	private String variableValue;

	private String variableValueDesc;
	/**
	 * merchantId is a plain Long and may be null, and nothing ties it to ruleId.
	 */
	private Long merchantId;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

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
