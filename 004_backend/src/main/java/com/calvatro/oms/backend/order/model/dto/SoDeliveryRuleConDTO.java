/*
 * Holds one condition row of a delivery rule as plain mutable state: the rule and variable ids, an
 * operator string, the value with its description and extra data, and a merchant id. Each field is
 * read and written directly through its getter and setter, with no parsing of the operator or
 * value.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

/**
 * No field is required; null passes every constraint, and the only checks are string lengths.
 */
@ApiModel("物流配送规则条件表DTO")
public class SoDeliveryRuleConDTO implements IEntity {

    /**
     * id
     */
    @ApiModelProperty
    private Long id;
    /**
     * 规则id
     */
    @ApiModelProperty(value = "规则id", notes = "最大长度：19")
    private Long ruleId;
    /**
     * 变量id
     */
    @ApiModelProperty(value = "变量id", notes = "最大长度：19")
    private Long variableId;
    /**
     * 运算符
     */
    @Size(min = 0,max = 20)
    @ApiModelProperty(value = "运算符", notes = "最大长度：20")
    private String operator;
    /**
     * 变量值
     */
    @Size(min = 0,max = 65535)
    @ApiModelProperty(value = "变量值", notes = "最大长度：65535")
    private String variableValue;
    /**
     * 变量值描述
     */
    @Size(min = 0,max = 65535)
    @ApiModelProperty(value = "变量值描述", notes = "最大长度：65535")
    private String variableValueDesc;
    /**
     * 变量值附加信息，常为树
     */
    @Size(min = 0,max = 65535)
    @ApiModelProperty(value = "变量值附加信息，常为树", notes = "最大长度：65535")
    private String variableValueExt;
    /**
     * 商家ID
     */
    @ApiModelProperty(value = "商家ID", notes = "最大长度：19")
    private Long merchantId;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public void setVariableId(Long variableId) {
        this.variableId = variableId;
    }

    public Long getVariableId() {
        return variableId;
    }

    /**
     * Validation limits the operator to 20 characters; its content is not parsed or checked
     * against a list.
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    public String getVariableValue() {
        return variableValue;
    }

    public void setVariableValueDesc(String variableValueDesc) {
        this.variableValueDesc = variableValueDesc;
    }

    public String getVariableValueDesc() {
        return variableValueDesc;
    }

    public void setVariableValueExt(String variableValueExt) {
        this.variableValueExt = variableValueExt;
    }

    public String getVariableValueExt() {
        return variableValueExt;
    }

    /**
     * No constraint, so a null merchant id passes validation.
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

}
