/*
 * Describes one condition of an order split rule: the rule id it belongs to, a variable id, an
 * operator, and a variable value with its description, all stored without evaluation. variableName
 * and fieldName carry the project's Transient annotation, unlike the other fields.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("订单拆单规则条件表VO")
public class SoSplitRuleConVO extends BaseVO implements Serializable {

	@ApiModelProperty("规则id")
	private java.lang.Long ruleId;

	@ApiModelProperty("变量id")
	private java.lang.Long variableId;

	/**
	 * Operator and value are free text; the class does not check that the operator is known or
	 * that the value suits it.
	 */
	@ApiModelProperty("运算符")
	private java.lang.String operator;

	@ApiModelProperty("变量值")
	private java.lang.String variableValue;

	@ApiModelProperty("变量值描述")
	private java.lang.String variableValueDesc;

	@ApiModelProperty("变量名称")
	@Transient
	private String variableName;

	@ApiModelProperty("字段名")
	@Transient
	private String fieldName;

	public void setRuleId(java.lang.Long value) {
		this.ruleId = value;
	}

	public java.lang.Long getRuleId() {
		return this.ruleId;
	}

	public void setVariableId(java.lang.Long value) {
		this.variableId = value;
	}

	public java.lang.Long getVariableId() {
		return this.variableId;
	}

	public void setOperator(java.lang.String value) {
		this.operator = value;
	}

	public java.lang.String getOperator() {
		return this.operator;
	}

	public void setVariableValue(java.lang.String value) {
		this.variableValue = value;
	}

	public java.lang.String getVariableValue() {
		return this.variableValue;
	}

	public void setVariableValueDesc(java.lang.String value) {
		this.variableValueDesc = value;
	}

	public java.lang.String getVariableValueDesc() {
		return this.variableValueDesc;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getFieldName() {
		return fieldName;
	}

	/**
	 * Setting fieldName or variableName does not touch variableId, so the three can disagree
	 * unless the code filling them keeps them matched.
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
