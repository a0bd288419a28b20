/*
 * Holds one condition of a split-order rule as a persistence record: the owning rule's id, a
 * variable id, an operator string, and a value with its description. Every field starts as null
 * and changes only through its own setter, and nothing in the class evaluates the condition.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * Everything beyond these five fields comes from BasePO, and none of the five gets a default or
 * any validation.
 */
public class SoTypeMappingRuleConPO extends BasePO implements IEntity{

    /**
     * 分单规则ID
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
        // Stores any string, null included, without checking it against the operators listed on
        // the field.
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
        // For in and not_in, every value has to fit in this one String, because the class does no
        // splitting or joining.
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
