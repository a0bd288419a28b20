/*
 * Holds one condition of a tagging rule: the owning rule's id, a variable id, an operator string,
 * and a value with its description, plus the variable's name and field name. All accessors simply
 * store and return what they are given. Nothing here evaluates the operator against the value.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("打标规则条件表VO")
public class SoTagRuleConVO extends BaseVO {
    /**
     * 规则id
     */
	@ApiModelProperty("规则id")
    private Long ruleId;
    /**
     * 变量id
     */
	@ApiModelProperty("变量id")
    private Long variableId;
    /**
     * 运算符
     */
	@ApiModelProperty("运算符")
    private String operator;
    /**
     * 变量值
     */
	@ApiModelProperty("变量值")
    private String variableValue;
    /**
     * 变量值描述
     */
	@ApiModelProperty("变量值描述")
    private String variableValueDesc;

	/**
	 * 变量名称
	 */
	@ApiModelProperty("变量名称")
	@Transient
	private String variableName;

	/**
	 * 字段名
	 */
	@ApiModelProperty("字段名")
	@Transient
	private String fieldName;

	public String getFieldName() { return fieldName; }

	public void setFieldName(String fieldName) { this.fieldName = fieldName; }

	public String getVariableName() { return variableName; }

	public void setVariableName(String variableName) { this.variableName = variableName; }

	public void setRuleId(Long ruleId){
	    this.ruleId = ruleId;
	}

	public Long getRuleId(){
	    return this.ruleId;
	}
	public void setVariableId(Long variableId){
	    this.variableId = variableId;
	}

	public Long getVariableId(){
	    return this.variableId;
	}
	/**
	 * operator and variableValue are free strings; no set of allowed operators and no value format
	 * is enforced here.
	 */
	public void setOperator(String operator){
	    this.operator = operator;
	}

	public String getOperator(){
	    return this.operator;
	}
	public void setVariableValue(String variableValue){
	    this.variableValue = variableValue;
	}

	public String getVariableValue(){
	    return this.variableValue;
	}
	public void setVariableValueDesc(String variableValueDesc){
	    this.variableValueDesc = variableValueDesc;
	}

	public String getVariableValueDesc(){
	    return this.variableValueDesc;
	}

}
