/*
 * Holds one condition of a freight rule as plain get/set pairs: the rule it belongs to by ruleId,
 * a variable by variableId, an operator and a value, each kept exactly as given with no checks.
 * The operator and value are plain strings, so any parsing or comparison is left to whatever code
 * evaluates the condition.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 属性条件  数据传输对象类
 * </p>
 */
@ApiModel("运费规则条件VO")
public class FreightRuleConVO extends BaseVO {
	@ApiModelProperty("规则ID")
	private Long ruleId;
	@ApiModelProperty("变量ID")
	private Long variableId;
	@ApiModelProperty("操作符")
	private String operator;
	@ApiModelProperty("变量值")
	private String variableValue;
	@ApiModelProperty("变量值描述")
	private String variableValueDesc;
	/**
	 * variableName and fieldName carry the db Transient marker, which the five fields above lack,
	 * and stay null unless a caller sets them.
	 */
	@Transient
	private String variableName;
	@Transient
	private String fieldName;

	public void setRuleId(Long ruleId){this.ruleId = ruleId;}

	public Long getRuleId(){return ruleId;}

	public void setVariableId(Long variableId){this.variableId = variableId;}

	public Long getVariableId(){return variableId;}

	public void setOperator(String operator){this.operator = operator;}

	public String getOperator(){return operator;}

	public void setVariableValue(String variableValue){this.variableValue = variableValue;}

	public String getVariableValue(){return variableValue;}

	public void setVariableValueDesc(String variableValueDesc){this.variableValueDesc = variableValueDesc;}

	public String getVariableValueDesc(){return variableValueDesc;}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
