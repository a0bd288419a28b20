/*
 * One condition of an automatic order-acceptance rule, as returned to the client. A condition
 * links a rule id and a variable id through an operator to a value and that value's description,
 * scoped by a merchant id. The variable name and the field name carry @Transient, unlike the other
 * fields. All values are plain, with no checks, so the operator and value are kept as text exactly
 * as set.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 接单规则条件表
 * 客户端：返回给客户端的数据模型
 * </p>
 *
 */

@ApiModel(value = "接单规则条件表VO")
public class AutoConfirmRuleConVO extends BaseVO {

    @ApiModelProperty(value = "规则id")
    private Long ruleId;

    @ApiModelProperty(value = "变量id")
    private Long variableId;

    /**
     * Stored as a String, so this object does not limit which operators are accepted. The code
     * that evaluates the rule decides that.
     */
    @ApiModelProperty(value = "运算符")
    private String operator;

    /**
     * Kept as text whatever type the variable has. The code that evaluates the rule must convert
     * it before comparing.
     */
    @ApiModelProperty(value = "变量值")
    private String variableValue;

    @ApiModelProperty(value = "变量值描述")
    private String variableValueDesc;

    @ApiModelProperty(value = "变量名称")
    @Transient
    private String variableName;

    @ApiModelProperty(value = "字段名")
    @Transient
    private String fieldName;

    /**
     * Scopes the condition to one merchant. It is a boxed Long, so an unset merchant is null.
     */
    @ApiModelProperty(value = "商家ID")
    private Long merchantId;

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getRuleId() {
        return this.ruleId;
    }

    public void setVariableId(Long variableId) {
        this.variableId = variableId;
    }

    public Long getVariableId() {
        return this.variableId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    public String getVariableValue() {
        return this.variableValue;
    }

    public void setVariableValueDesc(String variableValueDesc) {
        this.variableValueDesc = variableValueDesc;
    }

    public String getVariableValueDesc() {
        return this.variableValueDesc;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return this.merchantId;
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

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
}
