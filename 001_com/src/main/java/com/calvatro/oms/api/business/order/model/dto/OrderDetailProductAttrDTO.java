/*
 * Holds one product attribute as a name and value pair and renders it as name:value.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;

/**
 * 商品属性（名称:值）
 */
public class OrderDetailProductAttrDTO implements Serializable {

    private String name;

    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 属性描述，格式为 名称:值
     */
    public String description() {
        // String concatenation turns null into the text null. For example, name color with value
        // red gives color:red, and name color with a null value gives color:null.
        return name + ":" + value;
    }
}
