/*
 * Pairs a Long variable id with a rule type string as a plain entity; both are read and written
 * through their accessors without any checks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class RuleVariablePO extends BasePO implements IEntity{

	private Long variableId;

	private String ruleType;

	public void setVariableId(Long variableId) {
		this.variableId = variableId;
	}

	public Long getVariableId() {
		return variableId;
	}

	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}

	public String getRuleType() {
		return ruleType;
	}
}
