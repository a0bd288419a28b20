/*
 * Holds one condition of a freight rule: the rule and variable ids it ties together, a comparison
 * operator, and the value with its readable description. The accessors store and return each field
 * unchanged.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class FreightRuleConPO extends BasePO implements IEntity {
    /**
     * 规则id
     */
    private Long ruleId;
    /**
     * 变量id
     */
    private Long variableId;
    /**
     * 运算符[ ＝＝ ，＞ ，＜  ＞＝ ，＜＝ ，！＝ ]
     */
    private String operator;
    /**
     * 变量值
     */
    private String variableValue;
    /**
     * 变量值解析描述
     */
    private String variableValueDesc;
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
     * The operator is kept as a raw string, so its symbols are not parsed or restricted here; the
     * documented list uses full-width characters.
     */
    public void setOperator(String operator){
        this.operator = operator;
    }
    public String getOperator(){
        return this.operator;
    }
    /**
     * Values are strings whatever the variable's type, so a numeric comparison requires parsing
     * first.
     */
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
