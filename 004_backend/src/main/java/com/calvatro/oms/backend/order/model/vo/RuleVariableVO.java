/*
 * Bean linking a variable, by its Long id, to a rule type. ruleType is a String, so the numeric
 * kinds listed in its annotation arrive as text such as "1", not as integers.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 *
 * 变量与规则关系表VO
 * 
 *
 */
@ApiModel("变量与规则关系表VO")
public class RuleVariableVO extends BaseVO{

			
	@ApiModelProperty("变量名")
	private Long variableId;
			
	@ApiModelProperty("规则类型1.分仓规则 2.审核规则 3.打标规则 4.价目表")
	private String ruleType;
	
	
	public void setVariableId(Long variableId){
		this.variableId = variableId;
	}
		
	public Long getVariableId(){
		return this.variableId;
	}
	
	public void setRuleType(String ruleType){
		this.ruleType = ruleType;
	}
		
	public String getRuleType(){
		return this.ruleType;
	}
	

	
}
