/*
 * Holds one stored condition that a rule row can own: which variable is tested, the comparison
 * operator, and the value with its display text. ruleId ties the condition to its rule and
 * merchantId scopes it. Accessors only store and return, so nothing here checks the operator or
 * value.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * 映射仓库管理规则条件
 */
public class MappingWarehouseRuleConPO extends BasePO implements IEntity {

    /**
     * 商家id
     */
    private Long merchantId;
    /**
     * 规则id
     */
    private Long ruleId;

    /**
     * 操作变量
     */
    private Long variableId;

    /**
     * 操作符号 > 等
     */
    private String operator;

    /**
     * 操作变量值
     */
    private String variableValue;

    /**
     * 操作变量显示名称
     */
    private String variableValueDesc;

    /**
     * merchantId is separate from BasePO's audit fields and is never derived from ruleId, so
     * callers must set it themselves.
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * 规则id，设置
     *
     * @param ruleId
     */
    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * 规则id，获取
     *
     * @return
     */
    public Long getRuleId() {
        return ruleId;
    }

    /**
     * 操作变量，设置
     *
     * @param variableId
     */
    public void setVariableId(Long variableId) {
        this.variableId = variableId;
    }

    /**
     * 操作变量，获取
     *
     * @return
     */
    public Long getVariableId() {
        return variableId;
    }

    /**
     * 操作符号 > 等，设置
     *
     * @param operator
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * 操作符号 > 等，获取
     *
     * @return
     */
    public String getOperator() {
        return operator;
    }

    /**
     * The value is kept as text whatever the variable's type, so any comparison has to parse it
     * elsewhere; variableValueDesc carries the human-readable form separately.
     */
    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    /**
     * 操作变量值，获取
     *
     * @return
     */
    public String getVariableValue() {
        return variableValue;
    }

    /**
     * 操作变量显示名称，设置
     *
     * @param variableValueDesc
     */
    public void setVariableValueDesc(String variableValueDesc) {
        this.variableValueDesc = variableValueDesc;
    }

    /**
     * 操作变量显示名称，获取
     *
     * @return
     */
    public String getVariableValueDesc() {
        return variableValueDesc;
    }

}
