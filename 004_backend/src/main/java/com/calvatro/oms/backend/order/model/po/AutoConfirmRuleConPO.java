/*
 * Holds one condition of an auto-confirm rule: the rule it belongs to, the variable it tests, the
 * operator, the compared value with its description, and the merchant it is scoped to. Every
 * accessor reads or writes one field with no checks, so nulls and any operator or value text pass
 * through unchanged.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * Suppresses the missing-serialVersionUID warning; if instances are serialized, the runtime
 * derives the UID from the class layout, so adding or removing fields stops older serialized forms
 * from being read.
 */
@SuppressWarnings("serial")
public class AutoConfirmRuleConPO extends BasePO implements IEntity {



    /**
     * 规则id
     */
    private Long ruleId;

    /**
     * 自动确认规则变量id
     */
    private Long variableId;

    /**
     * 判断
     */
    private String operator;

    /**
     * 变量取值
     */
    private String variableValue;

    /**
     * 变量值描述
     */
    private String variableValueDesc;

    /**
     * 商家编码
     */
    private Long merchantId;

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

    public void setMerchantId(Long merchantId){
        this.merchantId = merchantId;
    }

    public Long getMerchantId(){
        return this.merchantId;
    }

}
